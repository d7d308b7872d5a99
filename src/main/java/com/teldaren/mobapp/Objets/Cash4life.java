/*
 * Holds one Cash4Life draw as strings: six numbers n1 to n6 and tirage_du, each stored and read
 * through plain accessors that neither check nor convert.
 */
package com.teldaren.mobapp.Objets;

/**
 * One Cash4Life draw as the results server sends it, every value as text.
 */
public class Cash4life {

    /**
     * Every field is null until its setter runs, and because values are strings, text such as
     * "first n1" passes through unchanged, as the home screen test relies on.
     */
    private String n1, n2, n3, n4, n5, n6, tirage_du;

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

    public String getTirage_du() {
        return tirage_du;
    }

    public void setTirage_du(String tirage_du) {
        this.tirage_du = tirage_du;
    }
}
