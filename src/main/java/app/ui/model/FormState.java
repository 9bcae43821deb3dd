/*
 * Plain holder with three public fields and no logic; selectedAction stays null until it is set.
 */
package app.ui.model;

/**
 * State of a pay page's form: the menu action picked (ActionIds) and the data its confirm sends.
 */
public class FormState {

    public Integer selectedAction;
    public String confirmData;
    public String confirmExtra;
}
