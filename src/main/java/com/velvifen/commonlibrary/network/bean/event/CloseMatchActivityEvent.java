package com.velvifen.commonlibrary.network.bean.event;

/** Posted by the IM host to close the match screen. */
public class CloseMatchActivityEvent {
}
