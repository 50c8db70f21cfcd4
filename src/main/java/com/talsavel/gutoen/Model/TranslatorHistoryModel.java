/*
 * Immutable record of one translation: the entered text, the result, and the direction as language
 * codes such as gu and en. TranslateText creates it, and the history screen and the translator's
 * onActivityResult read it back.
 */
package com.talsavel.gutoen.Model;

/**
 * One translation in the history; from and to are Language codes.
 */
public class TranslatorHistoryModel {
    private final String inputText;
    private final String resultText;
    private final String from;
    private final String to;

    public TranslatorHistoryModel(String inputText, String resultText, String from, String to) {
        this.inputText = inputText;
        this.resultText = resultText;
        this.from = from;
        this.to = to;
    }

    public String getInputText() {
        return inputText;
    }

    public String getResultText() {
        return resultText;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
