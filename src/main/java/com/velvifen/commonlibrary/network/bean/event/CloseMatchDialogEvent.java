package com.velvifen.commonlibrary.network.bean.event;

/** Posted by the IM host when its match dialog closes. */
public class CloseMatchDialogEvent {
}
