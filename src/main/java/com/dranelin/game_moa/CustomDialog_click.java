/*
 * Shows a popup built from the pop_ok layout whose one image button opens a fixed web address
 * through an ACTION_VIEW intent and then closes the popup.
 */
package com.dranelin.game_moa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class CustomDialog_click extends AlertDialog {
    private Activity activity;

    private ImageButton imgBtn_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_ok);

        xml_setting();

    }

    /**
     * Called from onCreate, so the button is looked up and wired only when the dialog is first
     * shown; the browsing activity is started from the dialog's own context.
     */
    protected void xml_setting(){
        imgBtn_ok=findViewById(R.id.imgBtn_ok);

        imgBtn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://game-site.example"));
                getContext().startActivity(intent);
                dismiss();
            }
        });

    }

    public CustomDialog_click(Activity activity){
        super(activity);
        this.activity=activity;
    }
}
