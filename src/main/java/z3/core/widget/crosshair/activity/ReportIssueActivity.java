package z3.core.widget.crosshair.activity;

import android.os.Bundle;

import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;

/** The report screen, opened from the rating prompt's feedback button with nothing handed in. */
public class ReportIssueActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_issue);
    }
}
