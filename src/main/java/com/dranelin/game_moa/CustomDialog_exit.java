/*
 * Shows a yes/no confirmation popup from the pop_exit layout. The yes button runs the click
 * listener the caller passed to the constructor, and the no button only closes the popup; the
 * listener is attached in onCreate, so it must be supplied before show.
 */
package com.dranelin.game_moa;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class CustomDialog_exit extends AlertDialog {
    private Activity activity;
    private View.OnClickListener onClickListener;
    private ImageButton imgBtn_yes;
    private ImageButton imgBtn_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_exit);

        xml_setting();

    }

    protected void xml_setting(){
        imgBtn_yes=findViewById(R.id.imgBtn_yes);
        imgBtn_no=findViewById(R.id.imgBtn_no);

        // The dialog does not dismiss itself on yes; the caller's listener decides what happens.
        imgBtn_yes.setOnClickListener(onClickListener);

        imgBtn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public CustomDialog_exit(Activity activity, View.OnClickListener onClickListener){
        super(activity);
        this.activity=activity;
        this.onClickListener=onClickListener;
    }
}
