/*
 * Activity whose onCreate runs the base setup and then sets the activity_college_selection layout
 * as its content.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection;

import android.os.Bundle;

import com.bralador.bralador.R;

import app.theme2.BaseActivity;

public final class CollegeSelectionActivity extends BaseActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_college_selection);
    }
}
