/*
 * Holds one card's four attributes both as text and as indices 0 to 2. The constructor stores the
 * strings, then maps them to indices through parameters_by_index. equals and hashCode look only at
 * the indices, while toString prints only the strings. The setters change indices without touching
 * the strings, so after a set call the printed text can disagree with what equals compares.
 */
package com.elnorix.david.setgame2;

import java.util.Objects;

public class Card {


    /**
     * Together with the next three fields, these indices alone decide equality and hashing.
     */
    public int color; // 0- 2
    public int shape; // 0-2
    public int number; // 0-2
    public int shading; // 0-2

    public String string_color;
    public String string_shape;
    public String string_number;
    public String string_shading;
    /**
     * The constructor sets this to false.
     */
    public boolean mark_in_set;

    public Card(final String number, final String color, final String shape, final String shading) {

        this.string_color = color;
        this.string_shape = shape;
        this.string_number = number;
        this.string_shading = shading;
        this.mark_in_set = false;

        // This runs after the strings are stored. A name that is not recognised leaves the index
        // at its default of 0, so "blue" counts as equal to "red" in equals.
        parameters_by_index(number, color, shape, shading);
    }

    // Maps the attribute names to their indices; unknown names leave the field unchanged
    private void parameters_by_index (final String number, final String color, final String shape, final String shading){
        switch (color){
            case "red": {
                this.color = 0;
                break;
            }
            case "green":{
                this.color= 1;
                break;
            }
            case "purple":{
                this.color = 2;
                break;
            }
        }

        switch (shape){
            case "diamond": {this.shape = 0; break;}
            case "squiggle": {this.shape = 1; break;}
            case "oval":{this.shape = 2; break;}
        }

        switch (number) {
            case "one": {this.number = 0; break;}
            case "two":{this.number =1; break;}
            case "three":{this.number = 2; break;}
        }

        switch (shading) {
            case "solid": {this.shading = 0; break;}
            case "striped":{this.shading = 1; break;}
            case "open":{this.shading = 2; break;}
        }
    }

    public int getColor() {
        return color;
    }

    /**
     * Like the other setters, this changes only the index, so toString keeps showing the original
     * text.
     */
    public void setColor(final int color) {
        this.color = color;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(final int shape) {
        this.shape = shape;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(final int number) {
        this.number = number;
    }

    public int getShading() {
        return shading;
    }

    public void setShading(final int shading) {
        this.shading = shading;
    }

    // if the color+shape+number+shading is the same returns true
    @Override
    public boolean equals(final Object card) {
        if (this == card) return true;
        if (!(card instanceof Card)) {
            return false;
        }
        final Card another_card = (Card) card;
        // Check if each component of the two cards are the same
        return this.color == another_card.color && this.shape == another_card.shape && this.number == another_card.number && this.shading == another_card.shading;
    }

    @Override
    public int hashCode() {
        // Hashes the same four indices that equals compares, so equal cards get equal hash codes.
        return Objects.hash(color, shape, number, shading);
    }

    @Override
    public String toString() {
        // Prints in the order number, color, shape, shading, for example "two red oval open".
        return string_number + " " + string_color + " " + string_shape+ " " +string_shading;
    }

}
