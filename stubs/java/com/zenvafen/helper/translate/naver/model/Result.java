/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.translate.naver.model): the
 * "message.result" object of the Naver Papago NMT response; the fields carry the JSON names.
 */
package com.zenvafen.helper.translate.naver.model;

public class Result {
    private String srcLangType;
    private String tarLangType;
    private String translatedText;

    public String getSrclangtype() {
        return srcLangType;
    }

    public String getTarlangtype() {
        return tarLangType;
    }

    public String getTranslatedtext() {
        return translatedText;
    }
}
