package com.velvifen.commonlibrary.util.permission;

import java.util.List;

public interface OnPermission {

    /** all: every requested permission is granted. */
    void hasPermission(List<String> granted, boolean all);

    /** never: the user chose never to be asked again for one of them. */
    void noPermission(List<String> denied, boolean never);
}
