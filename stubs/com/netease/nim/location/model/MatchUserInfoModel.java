// Stand-in for the IM kit's match model: the IM host posts a Data when it has found a partner.
package com.netease.nim.location.model;

public class MatchUserInfoModel {

    public static class Data {
    }
}
