package com.velvifen.commonlibrary.network.bean;

/** A report entry; ReportView only names it (nothing here loads reports yet). */
public class ReportBean {
}
