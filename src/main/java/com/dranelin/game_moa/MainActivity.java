/*
 * Main screen: tapping the background image opens the link popup, pressing back opens the exit
 * confirmation, and the first launch requests a home screen shortcut. Both popups live in static
 * fields so the exit listener can reach the dialog currently shown.
 */
package com.dranelin.game_moa;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {
    private Activity activity;

    ImageView img_background;
    ImageButton imgBtn_ok;
    public static CustomDialog_click customDialog_click;
    public static CustomDialog_exit customDialog_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        createDeskTopIcon();
        activity=this;

        xml_setting();
    }

    protected void xml_setting(){
        img_background = findViewById(R.id.img_background);

        img_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog_click=new CustomDialog_click(activity);
                // Window flags and the transparent background are set before show, so the layout's
                // own graphics appear over a dimmed screen instead of the default dialog frame.
                customDialog_click.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                customDialog_click.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customDialog_click.show();
            }
        });
    }

    /**
     * Given to each new exit dialog as its yes action; onBackPressed has already stored that
     * dialog in customDialog_exit, so it can be dismissed before the activity finishes.
     */
    View.OnClickListener exit_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            customDialog_exit.dismiss();
            finish();
        }
    };

    @Override
    public void onBackPressed(){
        // Replaces the default back behaviour: each press builds a fresh exit dialog and
        // overwrites the static field, and back never finishes the activity directly.
        customDialog_exit=new CustomDialog_exit(activity,exit_listener);
        customDialog_exit.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        customDialog_exit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog_exit.show();
    }

    //아이콘 생성메소드
    public void createDeskTopIcon() {
        //아이콘을 "한번"만 만들기 위한 sp생성
        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
        pref.getString("check", "");

        //만약 이전에 한번도 방문한 적이 없다면 아이콘을 생성
        if(pref.getString("check","").isEmpty()) {
            Toast.makeText(this, "바탕화면에 바로가기를 추가했습니다.", Toast.LENGTH_SHORT).show();

            Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
            shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            shortcutIntent.setClassName(this, getClass().getName());
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.app_name));
            Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.mipmap.app_icon);
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
            intent.putExtra("duplicate", false);
            // Legacy launcher broadcast carrying the target intent, label and icon; the duplicate
            // extra asks the launcher not to add a second copy.
            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            sendBroadcast(intent);
        }

        //이전에 한번이라도 방문한 경우를 위한 아래와 같은 처리
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("check","exist");
        editor.commit();
    }
}
