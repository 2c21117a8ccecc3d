package com.velvifen.commonlibrary.network.bean;

/** A newer app version; VersionView only names it (nothing here checks versions yet). */
public class VersionBean {
}
