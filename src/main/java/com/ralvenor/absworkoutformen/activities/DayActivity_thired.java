package com.ralvenor.absworkoutformen.activities;

/**
 * The day screen as the third plan's grid opens it; DayActivity tells the plans apart by
 * dat_frag.
 */
public class DayActivity_thired extends DayActivity {
}
