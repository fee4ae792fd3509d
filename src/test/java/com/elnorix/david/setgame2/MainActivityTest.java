/*
 * Drives MainActivity under Robolectric through its buttons, grid rows and dialog buttons, and
 * idles the main looper after each click so that queued work has run before any assertion. The
 * helpers read state back from the screen: button background colours, the drawable resource id on
 * each row, snackbar and toast texts, and the activity's own card list. GlobalInfo.cards_status is
 * static and is shared with the activity and the adapter. At 0 every card shows its face, and at 1
 * only cards marked as in the shown set do. The later tests pin down the rules behind the jobs:
 * what a set is, the sixteen-card cap, arrows with a single set, the adapter's face rule and the
 * grid spacing.
 */
package com.elnorix.david.setgame2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Each job of MainActivity, run as a user would: clicks on the real views and the dialogs' own
 * buttons. The tall screen lets the grid lay out every card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class MainActivityTest {

    /**
     * The twelve attribute buttons, three for each of colour, shape, shading and number.
     * assertPicked checks every one of them, so a stray highlight fails too.
     */
    static final int[] ATTRIBUTE_BUTTONS = {R.id.btn_color_red, R.id.btn_color_green,
            R.id.btn_color_purple, R.id.btn_diamond, R.id.btn_oval, R.id.btn_squiggle, R.id.btn_solid,
            R.id.btn_striped, R.id.btn_open, R.id.btn_one, R.id.btn_two, R.id.btn_three};

    MainActivity activity;

    @Before
    public void start() {
        // The static status is reset before the activity is built, so a test never starts in the
        // sets view that an earlier test may have left.
        GlobalInfo.cards_status = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click queued, such as dialogs, snackbars and grid updates, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the title of the dialog on screen and presses one of its buttons. */
    void answerDialog(int title, int which) {
        // The latest dialog is the one that the last click opened; the cast matches the support
        // AlertDialog class the activity shows.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title view has the appcompat library's id, so the check compares the shown text with
        // the expected string resource.
        TextView tv_title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(title), tv_title.getText().toString());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    ArrayList<Card> cards() {
        return activity.getCards();
    }

    RecyclerView grid() {
        return activity.findViewById(R.id.rv_cards);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String snackbar() {
        TextView tv = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Returns null when no snackbar has been shown, which lets a test assert that none
        // appeared.
        return tv == null ? null : tv.getText().toString();
    }

    static int imageOf(ImageView view) {
        // Compares drawables by the resource id they were loaded from, not by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    int rowImage(int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out; the tall
        // screen qualifier keeps every row bound.
        View row = grid().findViewHolderForAdapterPosition(position).itemView;
        return imageOf((ImageView) row.findViewById(R.id.iv_front_card));
    }

    int face(Card card) {
        // Builds the face drawable name from toString. For example, "one green diamond solid"
        // becomes ic_one_green_diamond_solid_with_background, the id expected by hand in the test
        // for a hand with no set. A missing drawable yields 0, so the assertion fails.
        return activity.getResources().getIdentifier("ic_" + card.toString().replace(' ', '_')
                + "_with_background", "drawable", activity.getPackageName());
    }

    /** Asserts that the given attribute buttons are yellow and the other eight gray. */
    void assertPicked(int... picked) {
        HashSet<Integer> yellow = new HashSet<>();
        for (int id : picked) yellow.add(id);
        for (int id : ATTRIBUTE_BUTTONS) {
            // Picked buttons have a yellow ColorDrawable background and the others gray.
            int color = ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
            assertEquals(yellow.contains(id) ? Color.YELLOW : Color.GRAY, color);
        }
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    void showSets() {
        click(R.id.btn_show_sets);
        // Pressing the positive button of the found-sets dialog enters the sets view, where the
        // counter and arrows appear.
        answerDialog(R.string.valid_sets_were_found, DialogInterface.BUTTON_POSITIVE);
    }

    /** Asserts that exactly the cards at the given positions are face up. */
    void assertFaceUp(int... positions) {
        HashSet<Integer> up = new HashSet<>();
        for (int p : positions) up.add(p);
        for (int i = 0; i < cards().size(); i++) {
            // A face-down row shows the back pattern mipmap instead of the card's face.
            int expected = up.contains(i) ? face(cards().get(i)) : R.mipmap.img_card_back_pattern_v3;
            assertEquals("card " + i, expected, rowImage(i));
        }
    }

    @Test
    public void startShowsVersionAndDefaultPicks() {
        assertEquals("1.4.4", text(R.id.tv_version_number));
        // With no click yet, one choice of each attribute is already picked: green, diamond,
        // solid, one.
        assertPicked(R.id.btn_color_green, R.id.btn_diamond, R.id.btn_solid, R.id.btn_one);
    }

    @Test
    public void pickedAttributesAreHighlightedAndTakenByTheNextCard() {
        click(R.id.btn_color_purple);
        click(R.id.btn_oval);
        click(R.id.btn_striped);
        click(R.id.btn_three);
        assertPicked(R.id.btn_color_purple, R.id.btn_oval, R.id.btn_striped, R.id.btn_three);
        click(R.id.btn_add_card);
        // The added card takes the four picked attributes, whatever their click order.
        assertEquals(new Card("three", "purple", "oval", "striped"), cards().get(0));
    }

    @Test
    public void addCardAddsItOnceAndWarnsOnTheSameCard() {
        click(R.id.btn_add_card);
        assertEquals(1, grid().getAdapter().getItemCount());
        assertEquals(new Card("one", "green", "diamond", "solid"), cards().get(0));
        assertEquals("one green diamond solid", cards().get(0).toString());
        assertEquals(null, snackbar());

        // The same picked card again is refused: the list stays at one and the warning snackbar
        // shows.
        click(R.id.btn_add_card);
        assertEquals(1, cards().size());
        assertEquals(activity.getString(R.string.card_already_etered), snackbar());
    }

    @Test
    public void sampleCardsReplaceTheGrid() {
        click(R.id.btn_add_card);
        click(R.id.btn_add_defined_cards);
        assertEquals(12, grid().getAdapter().getItemCount());
        assertEquals(new Card("two", "red", "oval", "open"), cards().get(0));
        // The sample twelve replace the grid rather than join it, so the card added first is gone.
        assertFalse(cards().contains(new Card("one", "green", "diamond", "solid")));
    }

    @Test
    public void tapOnACardAsksBeforeDeletingItAndLeavesTheSetsView() {
        click(R.id.btn_add_defined_cards);
        Card first = cards().get(0);
        // Cancelling the delete dialog leaves all twelve cards.
        grid().findViewHolderForAdapterPosition(0).itemView.performClick();
        answerDialog(R.string.delete_card, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(12, cards().size());

        showSets();
        // Deleting while in the sets view drops the card and also returns to the card view. The
        // status goes back to 0, the counter is hidden, the button icon is restored and the
        // remaining faces show.
        grid().findViewHolderForAdapterPosition(0).itemView.performClick();
        answerDialog(R.string.delete_card, DialogInterface.BUTTON_POSITIVE);
        assertEquals(11, grid().getAdapter().getItemCount());
        assertFalse(cards().contains(first));
        assertEquals(0, GlobalInfo.cards_status);
        assertEquals(View.GONE, visibility(R.id.tv_number_sets_found));
        assertEquals(R.drawable.ic_show_sets_green_24dp, imageOf(activity.findViewById(R.id.btn_show_sets)));
        assertEquals(face(cards().get(1)), rowImage(1));
    }

    @Test
    public void clearAsksBeforeEmptyingTheGridAndSaysWhenThereIsNothing() {
        // With no cards there is only a toast and no confirmation dialog.
        click(R.id.btn_add_clear_cards);
        assertEquals(activity.getString(R.string.no_cards), ShadowToast.getTextOfLatestToast());

        click(R.id.btn_add_defined_cards);
        click(R.id.btn_add_clear_cards);
        answerDialog(R.string.delete_cards, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, grid().getAdapter().getItemCount());
    }

    @Test
    public void showSetsShowsTheFirstSetFaceUpAndTogglesBack() {
        click(R.id.btn_add_defined_cards);
        showSets();
        // The sample twelve hold six sets; the first one is at positions 0, 3 and 11, and only
        // those are face up.
        assertEquals("Set: 1 / 6", text(R.id.tv_number_sets_found));
        assertEquals(View.VISIBLE, visibility(R.id.tv_number_sets_found));
        assertFaceUp(0, 3, 11);
        ImageView btn_show_sets = activity.findViewById(R.id.btn_show_sets);
        assertEquals(R.drawable.ic_content_show_cards_green_24dp, imageOf(btn_show_sets));

        // A second click while in the sets view toggles back with no dialog, turning every face
        // up.
        click(R.id.btn_show_sets);
        assertFaceUp(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
        assertEquals(R.drawable.ic_show_sets_green_24dp, imageOf(btn_show_sets));
    }

    @Test
    public void showSetsWithoutASetSaysSoAndStaysOnTheCards() {
        // A single card holds no set: a toast appears and the status stays 0.
        click(R.id.btn_add_card);
        click(R.id.btn_show_sets);
        assertEquals(activity.getString(R.string.no_sets), ShadowToast.getTextOfLatestToast());
        assertEquals(0, GlobalInfo.cards_status);
        assertEquals(R.drawable.ic_one_green_diamond_solid_with_background, rowImage(0));
    }

    @Test
    public void arrowsStepThroughTheSetsAndHideAtTheEnds() {
        click(R.id.btn_add_defined_cards);
        showSets();
        // The left arrow is hidden on the first set; the right arrow steps to the next set and
        // shows the left arrow.
        assertEquals(View.INVISIBLE, visibility(R.id.btn_left_arrow));
        click(R.id.btn_right_arrow);
        assertEquals("Set: 2 / 6", text(R.id.tv_number_sets_found));
        assertFaceUp(0, 6, 10);
        assertEquals(View.VISIBLE, visibility(R.id.btn_left_arrow));
        // Four more steps reach set 6 of 6 (positions 5, 8, 10), where the right arrow hides.
        for (int i = 0; i < 4; i++) click(R.id.btn_right_arrow);
        assertEquals("Set: 6 / 6", text(R.id.tv_number_sets_found));
        assertFaceUp(5, 8, 10);
        assertEquals(View.INVISIBLE, visibility(R.id.btn_right_arrow));

        // Five steps left return to the first set, hiding the left arrow and showing the right one
        // again.
        for (int i = 0; i < 5; i++) click(R.id.btn_left_arrow);
        assertEquals("Set: 1 / 6", text(R.id.tv_number_sets_found));
        assertFaceUp(0, 3, 11);
        assertEquals(View.INVISIBLE, visibility(R.id.btn_left_arrow));
        assertEquals(View.VISIBLE, visibility(R.id.btn_right_arrow));
    }

    void unlockRandomCard() {
        for (int i = 0; i < 10; i++) click(R.id.tv_version_number);
    }

    @Test
    public void tenTapsOnTheVersionUnlockTheRandomCardForGood() {
        // Nine taps are not enough; only the tenth shows the random-card button.
        for (int i = 0; i < 9; i++) click(R.id.tv_version_number);
        assertEquals(View.GONE, visibility(R.id.btn_add_random_card));
        click(R.id.tv_version_number);
        assertEquals(View.VISIBLE, visibility(R.id.btn_add_random_card));

        // A freshly built activity still shows the button, so the unlock outlives the activity
        // instance.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, visibility(R.id.btn_add_random_card));
    }

    @Test
    public void randomCardAddsOneNewCard() {
        unlockRandomCard();
        click(R.id.btn_add_defined_cards);
        ArrayList<Card> before = new ArrayList<>(cards());
        click(R.id.btn_add_random_card);
        assertEquals(13, grid().getAdapter().getItemCount());
        // The random card goes at the end, leaves the first twelve unchanged and duplicates none
        // of them.
        assertEquals(before, cards().subList(0, 12));
        assertFalse(before.contains(cards().get(12)));
        assertEquals(face(cards().get(12)), rowImage(12));
    }

    @Test
    public void eachCardShowsTheFaceOfItsAttributes() {
        click(R.id.btn_add_defined_cards);
        assertEquals(R.drawable.ic_two_red_oval_open_with_background, rowImage(0));
        assertFaceUp(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
    }

    // The rules that the jobs rest on.

    /** Puts the named cards on the grid and tells whether show sets finds a set among them. */
    boolean holdsASet(String... hand) {
        // Edits the activity's list in place, skipping the attribute buttons; show sets then looks
        // for sets among these cards.
        cards().clear();
        for (String names : hand) {
            String[] n = names.split(" ");
            cards().add(new Card(n[0], n[1], n[2], n[3]));
        }
        // Resetting first means a null latest dialog can only mean this click found no set.
        ShadowDialog.reset();
        click(R.id.btn_show_sets);
        if (ShadowDialog.getLatestDialog() == null) return false;
        // The negative button closes the dialog without entering the sets view, so a later
        // showSets starts from the card view.
        answerDialog(R.string.valid_sets_were_found, DialogInterface.BUTTON_NEGATIVE);
        return true;
    }

    @Test
    public void aSetIsEachAttributeAllEqualOrAllDifferent() {
        // The first hand differs in all four attributes. The second shares colour, shape and
        // shading while its numbers all differ. Both are sets.
        assertTrue(holdsASet("one red diamond solid", "two green squiggle striped", "three purple oval open"));
        assertTrue(holdsASet("one red diamond solid", "two red diamond striped", "three red diamond open"));
        // One mixed attribute, in turn number, colour, shape and shading, spoils the set.
        String[][] one_mixed = {
                {"one red diamond solid", "one green squiggle striped", "two purple oval open"},
                {"one red diamond solid", "two red squiggle striped", "three purple oval open"},
                {"one red diamond solid", "two green diamond striped", "three purple oval open"},
                {"one red diamond solid", "two green squiggle solid", "three purple oval open"}};
        // hand[1] labels the failure with the card that mixes the attribute.
        for (String[] hand : one_mixed) assertFalse(hand[1], holdsASet(hand));
    }

    @Test
    public void theGridHoldsSixteenCardsAtMost() {
        String[] colors = {"red", "green", "purple"};
        String[] shapes = {"diamond", "squiggle", "oval"};
        String[] shadings = {"striped", "open"};
        // 3 colours × 3 shapes × 2 shadings give 18 cards, all "three" and none solid; the size
        // check stops at 15. The default pick "one green diamond solid" is then new and makes 16.
        // The next card, one red diamond solid, is also new, so it is refused only by the cap.
        for (String color : colors) for (String shape : shapes) for (String shading : shadings) {
            if (cards().size() < 15) cards().add(new Card("three", color, shape, shading));
        }
        click(R.id.btn_add_card);
        assertEquals(16, cards().size());
        click(R.id.btn_color_red);
        click(R.id.btn_add_card);
        assertEquals(16, cards().size());
        assertEquals(activity.getString(R.string.reached_maximum_cards), snackbar());
        unlockRandomCard();
        click(R.id.btn_add_random_card);
        assertEquals(16, cards().size());
    }

    @Test
    public void withOneSetBothArrowsStayHiddenAndTheCounterStays() {
        // Three cards alike except in number form exactly one set.
        holdsASet("one red diamond solid", "two red diamond solid", "three red diamond solid");
        showSets();
        assertEquals("Set: 1 / 1", text(R.id.tv_number_sets_found));
        assertEquals(View.INVISIBLE, visibility(R.id.btn_left_arrow));
        assertEquals(View.INVISIBLE, visibility(R.id.btn_right_arrow));
        // The right arrow is hidden, and a click on it leaves the counter at 1 / 1.
        click(R.id.btn_right_arrow);
        assertEquals("Set: 1 / 1", text(R.id.tv_number_sets_found));
    }

    @Test
    public void theAdapterShowsTheBackOnlyForUnmarkedCardsInTheSetsView() {
        String[] numbers = {"one", "two", "three"};
        String[] colors = {"red", "green", "purple"};
        String[] shapes = {"diamond", "squiggle", "oval"};
        String[] shadings = {"solid", "striped", "open"};
        ArrayList<Card> all = new ArrayList<>();
        // All 81 attribute combinations, with every card at an even index marked as in the set.
        for (String number : numbers) for (String color : colors) for (String shape : shapes)
            for (String shading : shadings) {
                Card card = new Card(number, color, shape, shading);
                card.mark_in_set = all.size() % 2 == 0;
                all.add(card);
            }
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(activity, all);
        // One holder is rebound for every card and both status values, so each bind must reset the
        // image set by the last one.
        MyRecyclerViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(grid(), 0);
        for (int status = 0; status <= 1; status++) {
            GlobalInfo.cards_status = status;
            for (int i = 0; i < all.size(); i++) {
                adapter.onBindViewHolder(holder, i);
                boolean face_up = status == 0 || all.get(i).mark_in_set;
                int expected = face_up ? face(all.get(i)) : R.mipmap.img_card_back_pattern_v3;
                assertEquals(all.get(i).toString(), expected, imageOf(holder.iv_front_card));
            }
        }
    }

    @Test
    public void onlyTheFirstCardGetsSpaceOnTop() {
        click(R.id.btn_add_defined_cards);
        int space = activity.getResources().getDimensionPixelSize(R.dimen.spacing);
        // Offsets are (left, top, right, bottom): each card gets the spacing on its left, right
        // and bottom, and only position 0 on its top.
        RecyclerView.ItemDecoration decoration = grid().getItemDecorationAt(0);
        for (int i = 0; i < 2; i++) {
            android.graphics.Rect offsets = new android.graphics.Rect();
            decoration.getItemOffsets(offsets, grid().getChildAt(i), grid(), new RecyclerView.State());
            assertEquals(new android.graphics.Rect(space, i == 0 ? space : 0, space, space), offsets);
        }
    }
}
