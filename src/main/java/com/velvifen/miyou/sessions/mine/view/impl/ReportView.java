/*
 * Callbacks a report screen receives: the list of report entries, then a notice once submission
 * completes.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.ReportBean;

import java.util.List;

public interface ReportView extends IBaseView {

    void showReportList(List<ReportBean> list);

    void onReportSubmitted();
}
