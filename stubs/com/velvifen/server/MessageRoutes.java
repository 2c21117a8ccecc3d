// Server replacement (see MiyouServer): the system messages of data "systemMessages", paged.
package com.velvifen.server;

class MessageRoutes {

    static void register(MiyouServer s) {
        s.route("api/message/system", (request, user) -> {
            MiyouServer.loggedIn(user);
            return MiyouServer.page(s.data.getAsJsonArray("systemMessages"), request, "result", 2);
        });
    }
}
