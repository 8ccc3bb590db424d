// Stand-in for the maker SDK's com.bafenyi.zh.bafenyilib.request.BFYRequestListener (not served
// here): the callback of BFYRequest.getMoreAppPic.
package com.bafenyi.zh.bafenyilib.request;

import java.util.ArrayList;

public interface BFYRequestListener {

    interface getMoreAppPicResult {
        void onResult(boolean isSuccess, ArrayList<String> morePics);
    }
}
