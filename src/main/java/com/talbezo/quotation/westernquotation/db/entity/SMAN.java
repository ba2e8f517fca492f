/*
 * Holds one record made of an id, a name, a currency, a leader and a company, plus a group of
 * preavious_ fields and a group of current_ fields. The current_ group is split into first through
 * forth week pairs, each holding an achieved value and a percentage. Each accessor reads or writes
 * one field directly, and no percentage is computed from required and achieved figures, so callers
 * must keep those fields consistent. The two groups use different types: preavious_month_year,
 * preavious_totalRequired and preavious_totalAchived are int, while their current_ counterparts
 * are String.
 */
package com.talbezo.quotation.westernquotation.db.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the field set changes the computed
 * value and stops instances serialized under the earlier structure from being read back.
 */
public class SMAN implements Serializable {
    private int autoId;
    /**
     * id is a separate int from autoId; both default to 0, so an unset id cannot be told apart
     * from an id of 0.
     */
    private int id;
    private String name;
    private String currency;
    /**
     * These preavious_ figures are int and default to 0, whereas the matching current_ fields are
     * String and default to null. For example, on a new instance getPreavious_totalRequired()
     * returns 0 but getCurrent_totalRequired() returns null.
     */
    private int preavious_month_year;
    private String preavious_month;
    private int preavious_totalRequired;
    private int preavious_totalAchived;
    /**
     * Percentages are stored as text and never recomputed. Setting preavious_totalAchived to 45
     * and preavious_totalRequired to 60 leaves preavious_percentage null until a caller sets it,
     * for instance to "75".
     */
    private String preavious_percentage;

    public String getPreavious_mtd() {
        return preavious_mtd;
    }

    public void setPreavious_mtd(String preavious_mtd) {
        this.preavious_mtd = preavious_mtd;
    }

    public String getPreavious_mtd_per() {
        return preavious_mtd_per;
    }

    public void setPreavious_mtd_per(String preavious_mtd_per) {
        this.preavious_mtd_per = preavious_mtd_per;
    }

    /**
     * preavious_mtd and preavious_mtd_per are declared after their accessors, which Java permits;
     * both hold text exactly as the caller gave it.
     */
    private String preavious_mtd;
    private String preavious_mtd_per;

    public String getCurrent_month_year() {
        return current_month_year;
    }

    public void setCurrent_month_year(String current_month_year) {
        this.current_month_year = current_month_year;
    }

    /**
     * current_month_year is a String, unlike the int preavious_month_year, so code that compares
     * or sorts the two must convert one of them first.
     */
    private String current_month_year;

    public String getCurrent_month() {
        return current_month;
    }

    public void setCurrent_month(String current_month) {
        this.current_month = current_month;
    }

    public String getCurrent_totalRequired() {
        return current_totalRequired;
    }

    public void setCurrent_totalRequired(String current_totalRequired) {
        this.current_totalRequired = current_totalRequired;
    }

    public String getCurrent_firstWeek_percentage() {
        return current_firstWeek_percentage;
    }

    public void setCurrent_firstWeek_percentage(String current_firstWeek_percentage) {
        this.current_firstWeek_percentage = current_firstWeek_percentage;
    }

    public String getCurrent_secondWeek_achived() {
        return current_secondWeek_achived;
    }

    public void setCurrent_secondWeek_achived(String current_secondWeek_achived) {
        this.current_secondWeek_achived = current_secondWeek_achived;
    }

    public String getCurrent_thirdWeek_achived() {
        return current_thirdWeek_achived;
    }

    public void setCurrent_thirdWeek_achived(String current_thirdWeek_achived) {
        this.current_thirdWeek_achived = current_thirdWeek_achived;
    }

    public String getCurrent_thirdWeek_percentage() {
        return current_thirdWeek_percentage;
    }

    public void setCurrent_thirdWeek_percentage(String current_thirdWeek_percentage) {
        this.current_thirdWeek_percentage = current_thirdWeek_percentage;
    }

    public String getCurrent_forthWeek_achived() {
        return current_forthWeek_achived;
    }

    public void setCurrent_forthWeek_achived(String current_forthWeek_achived) {
        this.current_forthWeek_achived = current_forthWeek_achived;
    }

    public String getCurrent_forthWeek_percentage() {
        return current_forthWeek_percentage;
    }

    public void setCurrent_forthWeek_percentage(String current_forthWeek_percentage) {
        this.current_forthWeek_percentage = current_forthWeek_percentage;
    }

    private String current_month;
    private String current_totalRequired;
    private String current_firstWeek_percentage;
    private String current_secondWeek_achived;
    /**
     * current_secondWeek_percentage is declared here, but its accessors appear just below, apart
     * from the other week accessors above.
     */
    private String current_secondWeek_percentage;

    public String getCurrent_firstWeek_achived() {
        return current_firstWeek_achived;
    }

    public void setCurrent_firstWeek_achived(String current_firstWeek_achived) {
        this.current_firstWeek_achived = current_firstWeek_achived;
    }

    public String getCurrent_secondWeek_percentage() {
        return current_secondWeek_percentage;
    }

    public void setCurrent_secondWeek_percentage(String current_secondWeek_percentage) {
        this.current_secondWeek_percentage = current_secondWeek_percentage;
    }

    /**
     * The four weekly pairs are independent fields. Nothing here sums the weekly achieved values
     * or checks them against current_totalRequired, so callers keep them consistent.
     */
    private String current_firstWeek_achived;
    private String current_thirdWeek_achived;
    private String current_thirdWeek_percentage;
    private String current_forthWeek_achived;
    private String current_forthWeek_percentage;
    /**
     * leader, like company below, is free text returned unchanged, and null until set.
     */
    private String leader;

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    private String company;

    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getPreavious_month_year() {
        return preavious_month_year;
    }

    /**
     * Takes an int, so a caller holding text must parse it first, for example with
     * Integer.parseInt, which throws NumberFormatException on non-numeric input.
     */
    public void setPreavious_month_year(int preavious_month_year) {
        this.preavious_month_year = preavious_month_year;
    }

    public String getPreavious_month() {
        return preavious_month;
    }

    public void setPreavious_month(String preavious_month) {
        this.preavious_month = preavious_month;
    }

    public int getPreavious_totalRequired() {
        return preavious_totalRequired;
    }

    /**
     * Stores the int as given. A negative value or one larger than preavious_totalAchived is
     * accepted without complaint, and preavious_percentage is not updated to match.
     */
    public void setPreavious_totalRequired(int preavious_totalRequired) {
        this.preavious_totalRequired = preavious_totalRequired;
    }

    public int getPreavious_totalAchived() {
        return preavious_totalAchived;
    }

    public void setPreavious_totalAchived(int preavious_totalAchived) {
        this.preavious_totalAchived = preavious_totalAchived;
    }

    public String getPreavious_percentage() {
        return preavious_percentage;
    }

    public void setPreavious_percentage(String preavious_percentage) {
        this.preavious_percentage = preavious_percentage;
    }

}
