// Stand-in for the maker SDK's com.bafenyi.zh.bafenyilib.util.Enum (not served here): the page kinds
// BFYMethod.openUrl takes.
package com.bafenyi.zh.bafenyilib.util;

public class Enum {

    public enum UrlType {
        UrlTypeFeedBack
    }
}
