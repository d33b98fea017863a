package com.ralvenor.absworkoutformen.activities;

/**
 * The day screen as the second plan's grid opens it; DayActivity tells the plans apart by
 * dat_frag.
 */
public class DayActivity_Second extends DayActivity {
}
