/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.translate.naver.model): the Gson
 * model of the Naver Papago NMT response {"message":{"result":{...}}}, read by the app's
 * NaverTranslateService.
 */
package com.zenvafen.helper.translate.naver.model;

public class NaverTranslateModel {
    private Message message;

    public Message getMessage() {
        return message;
    }

    public static class Message {
        private Result result;

        public Result getResult() {
            return result;
        }
    }
}
