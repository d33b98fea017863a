package com.ralvenor.absworkoutformen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.fragments.AllCategory;
import com.ralvenor.absworkoutformen.fragments.AllCategory_Thierd;
import com.ralvenor.absworkoutformen.fragments.AllCategory_second;
import com.ralvenor.absworkoutformen.reminder.CheckRecentRun;
import com.ralvenor.absworkoutformen.sessionmanager.UserSessionManager;

/**
 * Main screen: shows the day grid of the plan chosen on Select_PlansActivity and opens the plan,
 * report, settings and tips screens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The reminder notifies when this time is three days old.
        getSharedPreferences("PrefsFile", MODE_PRIVATE).edit()
                .putLong("lastRun", System.currentTimeMillis()).apply();
        startService(new Intent(this, CheckRecentRun.class));
        findViewById(R.id.btn_plans).setOnClickListener(this);
        findViewById(R.id.btn_report).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
        findViewById(R.id.btn_tips).setOnClickListener(this);
    }

    /**
     * Shows the stored plan ("2" and "3" name the second and third plans, anything else the
     * first). The grid is rebuilt each time, so it saves the totals of the days just done.
     */
    @Override
    public void onResume() {
        super.onResume();
        String plan = new UserSessionManager(this).getUserDetails().get(UserSessionManager.KEY_PLANID);
        Fragment fragment = "2".equals(plan) ? new AllCategory_second()
                : "3".equals(plan) ? new AllCategory_Thierd() : new AllCategory();
        getSupportFragmentManager().beginTransaction().replace(R.id.plan_container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_plans:
                startActivity(new Intent(this, Select_PlansActivity.class));
                break;
            case R.id.btn_report:
                startActivity(new Intent(this, ReportActivity.class));
                break;
            case R.id.btn_settings:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btn_tips:
                startActivity(new Intent(this, TipsActivity.class));
                break;
        }
    }
}
