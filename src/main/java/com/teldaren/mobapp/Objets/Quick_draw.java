/*
 * Holds one Quick Draw draw as strings: twenty numbers n1 to n20, the draw number draw_no and
 * extra. Unlike the other draw holders it has no tirage_du; in the tests' field order draw_no
 * takes that first place and extra comes after n20.
 */
package com.teldaren.mobapp.Objets;

/**
 * One Quick Draw draw as the results server sends it, every value as text.
 */
public class Quick_draw {

    /**
     * Twenty-two fields, each null until its setter runs; values are kept as the server's text,
     * with no parsing or range check.
     */
    private String n1, n2, n3, n4, n5, n6, n7, n8, n9, n10, n11, n12, n13, n14, n15, n16, n17, n18, n19, n20, draw_no, extra;

    /**
     * Each of the twenty getters returns its position's text exactly as stored; nothing here sorts
     * or compares them.
     */
    public String getN1() {
        return n1;
    }

    public void setN1(String n1) {
        this.n1 = n1;
    }

    public String getN2() {
        return n2;
    }

    public void setN2(String n2) {
        this.n2 = n2;
    }

    public String getN3() {
        return n3;
    }

    public void setN3(String n3) {
        this.n3 = n3;
    }

    public String getN4() {
        return n4;
    }

    public void setN4(String n4) {
        this.n4 = n4;
    }

    public String getN5() {
        return n5;
    }

    public void setN5(String n5) {
        this.n5 = n5;
    }

    public String getN6() {
        return n6;
    }

    public void setN6(String n6) {
        this.n6 = n6;
    }

    public String getN7() {
        return n7;
    }

    public void setN7(String n7) {
        this.n7 = n7;
    }

    public String getN8() {
        return n8;
    }

    public void setN8(String n8) {
        this.n8 = n8;
    }

    public String getN9() {
        return n9;
    }

    public void setN9(String n9) {
        this.n9 = n9;
    }

    public String getN10() {
        return n10;
    }

    public void setN10(String n10) {
        this.n10 = n10;
    }

    public String getN11() {
        return n11;
    }

    public void setN11(String n11) {
        this.n11 = n11;
    }

    public String getN12() {
        return n12;
    }

    public void setN12(String n12) {
        this.n12 = n12;
    }

    public String getN13() {
        return n13;
    }

    public void setN13(String n13) {
        this.n13 = n13;
    }

    public String getN14() {
        return n14;
    }

    public void setN14(String n14) {
        this.n14 = n14;
    }

    public String getN15() {
        return n15;
    }

    public void setN15(String n15) {
        this.n15 = n15;
    }

    public String getN16() {
        return n16;
    }

    public void setN16(String n16) {
        this.n16 = n16;
    }

    public String getN17() {
        return n17;
    }

    public void setN17(String n17) {
        this.n17 = n17;
    }

    public String getN18() {
        return n18;
    }

    public void setN18(String n18) {
        this.n18 = n18;
    }

    public String getN19() {
        return n19;
    }

    public void setN19(String n19) {
        this.n19 = n19;
    }

    public String getN20() {
        return n20;
    }

    public void setN20(String n20) {
        this.n20 = n20;
    }

    /**
     * draw_no identifies the draw in place of a date; the home screen test finds its view as
     * txt_quick_draw_no, dropping the draw_ prefix from the field name.
     */
    public String getDraw_no() {
        return draw_no;
    }

    public void setDraw_no(String draw_no) {
        this.draw_no = draw_no;
    }

    /**
     * extra is shown after the twenty numbers, at txt_quick_draw_extra in the home screen test;
     * like the rest it is plain text and may be null.
     */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
