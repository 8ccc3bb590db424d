// Stand-in for the maker SDK's com.bafenyi.zh.bafenyilib.request.BFYRequest (not served here): there
// is no maker server, so the "more apps" request fails with no pictures.
package com.bafenyi.zh.bafenyilib.request;

import java.util.ArrayList;

public class BFYRequest {

    public static void getMoreAppPic(BFYRequestListener.getMoreAppPicResult listener) {
        listener.onResult(false, new ArrayList<>());
    }
}
