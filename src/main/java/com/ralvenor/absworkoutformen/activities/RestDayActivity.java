/*
 * Shows the rest-day layout and offers only a way back.
 */
package com.ralvenor.absworkoutformen.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralvenor.absworkoutformen.R;

/**
 * Rest-day screen of the plan grids, with a button back.
 */
public class RestDayActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_day);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen started this one, the same as the system
                // back key.
                finish();
            }
        });
    }
}
