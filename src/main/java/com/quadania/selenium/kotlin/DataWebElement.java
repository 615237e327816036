/*
 * Plain data holder for properties read from a web element: text, tag name, accessible name, ARIA
 * role, three state flags, the rect as a string and one attribute value. Getters are visible to
 * B4X code under the short name Pnd_DataWebElement. Setters are marked BA.Hide, so B4X code only
 * reads these objects while Java or Kotlin code fills them.
 */
package com.quadania.selenium.kotlin;

import anywheresoftware.b4a.BA;

@BA.ShortName("Pnd_DataWebElement")
public final
class DataWebElement {

    /**
     * Every field starts as an empty string or false, so a new object returns non-null values
     * until a setter stores null.
     */
    private String text = "";
    private String tagName = "";
    private String accessibleName = "";
    private String ariaRole = "";
    /**
     * Boxed Boolean rather than boolean, so a setter can store null; the getter then returns null,
     * and unboxing it into a primitive would throw a NullPointerException.
     */
    private Boolean isDisplayed = false;
    private Boolean isEnabled = false;
    private Boolean isSelected = false;
    /**
     * Kept as a single string in whatever format the caller supplies; it is not parsed here.
     */
    private String rect = "";
    private String attribute = "";


    public String getText() {
        return text;
    }

    @BA.Hide
    public void setText(String text) {
        this.text = text;
    }

    public String getTagName() {
        return tagName;
    }

    @BA.Hide
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getAccessibleName() {
        return accessibleName;
    }

    @BA.Hide
    public void setAccessibleName(String accessibleName) {
        this.accessibleName = accessibleName;
    }

    public String getAriaRole() {
        return ariaRole;
    }

    @BA.Hide
    public void setAriaRole(String ariaRole) {
        this.ariaRole = ariaRole;
    }

    /**
     * The getter drops the "is" prefix of the field name, giving getDisplayed rather than
     * isDisplayed.
     */
    public Boolean getDisplayed() {
        return isDisplayed;
    }

    @BA.Hide
    public void setDisplayed(Boolean displayed) {
        isDisplayed = displayed;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }

    @BA.Hide
    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    @BA.Hide
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public String getRect() {
        return rect;
    }

    @BA.Hide
    public void setRect(String rect) {
        this.rect = rect;
    }

    public String getAttribute() {
        return attribute;
    }

    @BA.Hide
    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }
}
