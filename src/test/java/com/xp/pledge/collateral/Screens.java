package com.xp.pledge.collateral;

import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.ProjectDetailActivity;

/** The way the collateral and video tests share: project 1's detail screen on its collateral tab. */
public final class Screens {
    /** The project manager of project 1 (恒达钢材仓单质押监管项目). */
    public static final String PM = "13800000004";

    private Screens() {
    }

    /** Logs in (the PM's phone is in two supervisor orgs: the group holds project 1) and opens project 1 on its collateral tab. */
    public static ProjectDetailActivity project(String phone) {
        ProjectDetailActivity detail = com.xp.pledge.Screens.project1(Session.logIn(phone, Session.GROUP));
        Ui.tap(detail, R.id.project_tab_2);
        Ui.row(detail.findViewById(R.id.recycler_view_2), "HRB400螺纹钢");
        return detail;
    }
}
