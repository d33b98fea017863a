/*
 * Lets the user pick one of three workout plans. Tapping a plan row stores that plan's id ("1",
 * "2" or "3") under KEY_PLANID in the private MyPrefs preferences, passes the same id to
 * UserSessionManager.createUserLoginSession, and closes the screen. onCreate runs setContent
 * before setOnClick, and that order is required: the listeners are attached to fields that
 * setContent fills, so reversing it would call setOnClickListener on null views. The three
 * challenge images and the close icon only close the screen and save nothing.
 */
package com.ralvenor.absworkoutformen.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.sessionmanager.UserSessionManager;

public class Select_PlansActivity extends AppCompatActivity implements View.OnClickListener
{


    /**
     * Tapping any of these views only finishes the activity; none of them changes the stored plan.
     */
    private ImageView img_closesettings,
            img_losebellyfat_challenge,
            img_rockhead_challenge,
            img_sixpack_challenge;

    /**
     * Each row chooses one plan, and the plan id is fixed by which get_Select_ method the row's
     * click case calls.
     */
    private RelativeLayout rltv_selectLang_losebelly,
            rltv_selectLang_rockheadABS,
            rltv_selectLang_sixpackABS;

    /**
     * Created in setContent, so it is null until onCreate has run that step.
     */
    private UserSessionManager session;

    /**
     * Name of the preferences file, opened in MODE_PRIVATE, that each plan selection writes
     * KEY_PLANID into.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * Holds the id of the most recent selection and stays empty until a plan row is tapped.
     */
    public String select_plan = "";
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select__plans);

        // Views must be bound before setOnClick registers listeners on them.
        setContent();
        setOnClick();
        setCode();
    }


    private void setOnClick()
    {
        img_closesettings.setOnClickListener(this);

        rltv_selectLang_losebelly.setOnClickListener(this);
        rltv_selectLang_rockheadABS.setOnClickListener(this);
        rltv_selectLang_sixpackABS.setOnClickListener(this);

        img_losebellyfat_challenge.setOnClickListener(this);
        img_rockhead_challenge.setOnClickListener(this);
        img_sixpack_challenge.setOnClickListener(this);
    }
    
    private void setContent()
    {
        img_closesettings = findViewById(R.id.img_closesettings);

        img_losebellyfat_challenge = findViewById(R.id.img_losebellyfat_challenge);
        img_rockhead_challenge = findViewById(R.id.img_rockhead_challenge);
        img_sixpack_challenge = findViewById(R.id.img_sixpack_challenge);


        rltv_selectLang_losebelly = findViewById(R.id.rltv_selectLang_losebelly);
        rltv_selectLang_rockheadABS = findViewById(R.id.rltv_selectLang_rockheadABS);
        rltv_selectLang_sixpackABS = findViewById(R.id.rltv_selectLang_sixpackABS);
        session = new UserSessionManager(getActivity());
    }

    @Override
    public void onClick(View v)
    {
        // Each case is keyed on a layout id, and a click from any view not listed here does
        // nothing.
        switch (v.getId())
        {
            case R.id.rltv_selectLang_losebelly:

                get_Select_losebelly();


                break;
            case R.id.rltv_selectLang_rockheadABS:
                get_Select_rock();
                getActivity().finish();
                break;
            case R.id.rltv_selectLang_sixpackABS:
                get_Select_sixpack();
                getActivity().finish();
                break;

            case R.id.img_losebellyfat_challenge:
                getActivity().finish();
                break;
            case R.id.img_rockhead_challenge:
                getActivity().finish();
                break;

            case R.id.img_sixpack_challenge:
                getActivity().finish();
                break;

            case R.id.img_closesettings:
                getActivity().finish();
                break;

        }
    }

    /**
     * Stores plan "1". It writes the id to preferences, hands the same id to the session manager,
     * then closes the screen.
     */
    private void get_Select_losebelly()
    {
        select_plan = "1";

        SharedPreferences sharedpreferences = this.getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("KEY_PLANID", select_plan);
        // commit writes synchronously, so the id is on disk before the session call runs and
        // before the screen closes.
        editor.commit();

        session.createUserLoginSession(select_plan);

        getActivity().finish();
    }


    /**
     * Same steps as get_Select_losebelly, but with plan id "2".
     */
    private void get_Select_rock()
    {
        select_plan = "2";

        SharedPreferences sharedpreferences = this.getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("KEY_PLANID", select_plan);
        editor.commit();

        session.createUserLoginSession(select_plan);

        getActivity().finish();
    }


    /**
     * Same steps as get_Select_losebelly, but with plan id "3".
     */
    private void get_Select_sixpack()
    {
        select_plan = "3";

        SharedPreferences sharedpreferences = this.getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("KEY_PLANID", select_plan);
        editor.commit();

        session.createUserLoginSession(select_plan);

        getActivity().finish();
    }



    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        getActivity().finish();

    }



    /**
     * Empty: onCreate calls it, but it has no effect.
     */
    private void setCode()
    {
    }
    /**
     * Returns this activity, so getActivity().finish() is the same as calling finish().
     */
    private Select_PlansActivity getActivity(){return  this ;}

    @Override
    public void onPointerCaptureChanged(boolean hasCapture)
    {
    }

}
