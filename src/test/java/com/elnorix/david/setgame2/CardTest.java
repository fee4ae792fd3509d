/*
 * Checks that each of the three names per attribute maps to index 0, 1 or 2, and that Card
 * equality and hashCode rest on the four indices alone.
 */
package com.elnorix.david.setgame2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CardTest {

    @Test
    public void namesMapToTheirIndices() {
        Card first = new Card("one", "red", "diamond", "solid");
        Card second = new Card("two", "green", "squiggle", "striped");
        Card third = new Card("three", "purple", "oval", "open");
        // Row i holds the number, colour, shape and shading indices expected for cards[i], so
        // every name of each attribute is covered once.
        int[][] expected = {{0, 0, 0, 0}, {1, 1, 1, 1}, {2, 2, 2, 2}};
        Card[] cards = {first, second, third};
        for (int i = 0; i < 3; i++) {
            Card c = cards[i];
            assertEquals(c.toString(), expected[i][0], c.getNumber());
            assertEquals(c.toString(), expected[i][1], c.getColor());
            assertEquals(c.toString(), expected[i][2], c.getShape());
            assertEquals(c.toString(), expected[i][3], c.getShading());
        }
    }

    @Test
    public void identityIsTheFourIndicesWhateverTheMark() {
        Card card = new Card("two", "red", "oval", "striped");
        Card same = new Card("two", "red", "oval", "striped");
        // Only one card is marked, so equal results show that mark_in_set takes no part in equals
        // or hashCode.
        same.mark_in_set = true;
        assertEquals(card, same);
        assertEquals(card.hashCode(), same.hashCode());

        assertNotEquals(card, new Card("one", "red", "oval", "striped"));
        assertNotEquals(card, new Card("two", "green", "oval", "striped"));
        assertNotEquals(card, new Card("two", "red", "diamond", "striped"));
        assertNotEquals(card, new Card("two", "red", "oval", "open"));
        // A String with the card's toString text is still unequal, so equals also tells types
        // apart.
        assertNotEquals(card, "two red oval striped");
    }
}
