/*
 * Lets the user build a grid of cards, each with a number, color, shape and shading, and lists
 * every triple in which each attribute is either all the same or all different. onCreate looks up
 * the views, attaches listeners and creates the cards list that the grid adapter shows; the add,
 * delete, clear and preset buttons change that list and then notify the adapter. The show-sets
 * button runs findSets to fill validSets and, once the user confirms, switches to a browsing mode
 * stored in GlobalInfo.cards_status (1 browsing, 0 plain grid). In that mode the arrow buttons
 * move current_presented_set, and markCardsInSet flags the three cards to highlight. The
 * random-card button stays hidden until the version label has been tapped ten times, a state kept
 * in shared preferences.
 */
package com.elnorix.david.setgame2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Random;

/**
 * Serves both as the grid's item-click listener (card deletion) and as the shared click listener
 * for the twelve attribute buttons.
 */
public class MainActivity extends Activity implements MyRecyclerViewAdapter.ItemClickListener, View.OnClickListener
{
    /**
     * Hidden by default, shown only while browsing sets; their visibility is set explicitly as the
     * user steps so that neither arrow can move past either end of validSets.
     */
    private Button btn_left_arrow;
    private Button btn_right_arrow;
    private ImageButton btn_show_sets;
    private TextView tv_foundSet;
    private ImageButton btn_add_card;
    private ImageButton btn_add_clear_cards;
    private Button btn_add_defined_cards;
    private ImageButton btn_add_random_card;
    private ArrayList<Card> cards;
    private AdView mAdView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Filled only by findSets; each entry holds three cards from the cards list that passed
     * isSetValid, in the order of their positions in the grid.
     */
    private ArrayList<Card[]> validSets = new ArrayList<>();
    /**
     * The four selected_ strings are the attributes chosen with the attribute buttons; a manual
     * add passes them to the Card constructor.
     */
    private String selected_shape;
    private String selected_color;
    private String selected_number;
    private String selected_shading;
    /**
     * Zero-based index into validSets of the set currently highlighted; shown to the user
     * one-based.
     */
    private int current_presented_set;
    /**
     * Reset to empty by clearCards and rebuilt by printValidsets as one line of text describing
     * every set.
     */
    private String string_valid_sets;
    /**
     * The random_selected_ strings hold the attributes of the latest random draw in addNewCard.
     */
    private String random_selected_number;
    private String random_selected_color;
    private String random_selected_shape;
    private String random_selected_shading;
    /**
     * Set by the click listeners just before they call addNewCard, to pick either the random path
     * or the path that uses the selected attributes.
     */
    private boolean random_card;
    /**
     * Loop flag for the random draw; stays false until a drawn card is found that does not match
     * any card already in the list.
     */
    private boolean found_random_card_that_can_add;
    /**
     * Dialogs and toasts created inside anonymous listener classes use this field, because inside
     * them this refers to the listener and not the activity.
     */
    Context context = this;
    private static final String TAG = "MainActivity";
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The btn_unfocus_ fields each hold the highlighted button of one attribute group, so that
     * choosing another button in that group can turn the old one gray again.
     */
    private ImageButton btn_unfocus_color;
    private ImageButton btn_unfocus_shape;
    private ImageButton btn_unfocus_shading;
    private ImageButton btn_unfocus_number;
    /**
     * Filled in the order of btn_id: 0 red, 1 green, 2 purple, 3 diamond, 4 oval, 5 squiggle, 6
     * solid, 7 striped, 8 open, 9 one, 10 two, 11 three; onClick refers to the buttons by these
     * indices.
     */
    private ImageButton[] btn = new ImageButton[12];
    private int[] btn_id = new int[]{R.id.btn_color_red, R.id.btn_color_green, R.id.btn_color_purple, R.id.btn_diamond,
            R.id.btn_oval, R.id.btn_squiggle, R.id.btn_solid, R.id.btn_striped, R.id.btn_open, R.id.btn_one, R.id.btn_two,
            R.id.btn_three};
    /**
     * Number of taps on the version label; once it reaches ten the random-card button is revealed.
     */
    private int count_clicks = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before the init methods that attach listeners to the arrows, the preset button
        // and the clear button, because findViews is where those fields are assigned.
        findViews(); //first findViews
        initAddCardButton(); //find addCard btn and OnClick Listener
        initClearCardsButton(); //clear cards OnClick Listener
        initSearchSetsButton();
        initAddRandomCardButton();
        initAddDefinedCardsButton();
        initSetsShowForwardButton();
        initSetsShowBackButton();
        // Creates the cards list and the adapter; every later listener reads both, and clearCards
        // and the defined-cards button need cards to be non-null.
        initiateRecyclerView();
        initiateParametersButtons();
        initiateBuildNumber();
        // Must come before sendFirebaseEvent, which uses mFirebaseAnalytics without checking it.
        firebaseInitiate();
        sendFirebaseEvent("main_activity", "start_main_activity");

        initAdmobFirebase();
    }

    private void initAdmobFirebase() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Logs an analytics event named by event, with item as the item name and the content type
     * always set to "activity".
     */
    private void sendFirebaseEvent(String event, String item) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity");
        mFirebaseAnalytics.logEvent(event,bundle);
    }

    private void firebaseInitiate() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Shows the version text and counts taps on it; every tap from the tenth on makes the
     * random-card button visible and stores true under btn_clickable so the next start shows it
     * too.
     */
    private void initiateBuildNumber(){
        TextView tv_version = findViewById(R.id.tv_version_number);
        tv_version.setText("1.4.4");
        tv_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count_clicks++;
                if (count_clicks >= 10) {
                    btn_add_random_card.setVisibility(View.VISIBLE);
                    SharedPreferences.Editor editor = getSharedPreferences("pref_button_random", MODE_PRIVATE).edit();
                    editor.putBoolean("btn_clickable", true);
                    editor.apply();
                }
            }
        });
    }

    /**
     * The button stays hidden unless an earlier tenth tap on the version label stored
     * btn_clickable as true; false is the default when the key is missing.
     */
    private void initAddRandomCardButton()
    {
        btn_add_random_card = findViewById(R.id.btn_add_random_card);
        btn_add_random_card.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Chooses the random path in addNewCard and clears the search flag before the
                // draw.
                random_card = true;
                found_random_card_that_can_add = false;
                addNewCard(view);
                sendFirebaseEvent("add_new_card", "add_new_card_click");
            }
        });
        SharedPreferences pref = getSharedPreferences("pref_button_random", MODE_PRIVATE);
        boolean clickable = pref.getBoolean("btn_clickable", false);
        if (clickable) btn_add_random_card.setVisibility(View.VISIBLE);
    }

    /**
     * Each press toggles between the plain grid and browsing sets through refreshViewSets.
     */
    private void initSearchSetsButton()
    {
        btn_show_sets = findViewById(R.id.btn_show_sets);
        btn_show_sets.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                refreshViewSets();
                sendFirebaseEvent("btn_show_sets", "btn_show_sets_click");

            }
        });
    }

    /**
     * Looks up the twelve attribute buttons, colors all of them gray and sends their clicks to
     * onClick; it then selects green, diamond, solid and one as the defaults and highlights those
     * four in yellow.
     */
    private void initiateParametersButtons()
    {
        for (int i = 0; i < btn.length; i++)
        {
            btn[i] = findViewById(btn_id[i]);
            btn[i].setBackgroundColor(Color.GRAY);
            btn[i].setOnClickListener(this);
        }
        selected_color = "green";
        btn_unfocus_color = btn[1];
        btn_unfocus_color.setBackgroundColor(Color.YELLOW);
        selected_shape = "diamond";
        btn_unfocus_shape = btn[3];
        btn_unfocus_shape.setBackgroundColor(Color.YELLOW);
        selected_shading = "solid";
        btn_unfocus_shading = btn[6];
        btn_unfocus_shading.setBackgroundColor(Color.YELLOW);
        selected_number = "one";
        btn_unfocus_number = btn[9];
        btn_unfocus_number.setBackgroundColor(Color.YELLOW);
    }

    /**
     * Replaces whatever is in the grid, without asking, with the twelve fixed cards from
     * fake_data; clearCards also leaves set-browsing mode and clears the found sets.
     */
    private void initAddDefinedCardsButton()
    {
        //add fake cards
        btn_add_defined_cards.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (cards.size() > 0) { clearCards(); }
                fake_data();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initClearCardsButton()
    {
        // Asks for confirmation only when there are cards to delete; with an empty grid it shows a
        // toast instead. The analytics event is sent in both cases, and before any answer to the
        // dialog.
        btn_add_clear_cards.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (cards.size() > 0)
                {
                    new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert)
                            .setTitle(R.string.delete_cards)

                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    clearCards();
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
                else Toast.makeText(context, getString(R.string.no_cards), Toast.LENGTH_SHORT).show();
                sendFirebaseEvent("clear_cards", "btn_add_clear_cards");
            }
        });
    }

    /**
     * Empties the grid and the found sets and resets the set index, so no stale set can be
     * highlighted; the caller still has to notify the adapter.
     */
    private void clearCards()
    {
        cards.clear();
        validSets.clear();
        string_valid_sets = "";
        current_presented_set = 0;
        switchToCardsView();

    }

    private void initiateRecyclerView()
    {
        cards = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.rv_cards);
        // Lays the cards out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        // add space in recyclerView cards.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        // set up the RecyclerView
        adapter = new MyRecyclerViewAdapter(this, cards);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Appends twelve fixed cards; the caller clears the list first.
     */
    private void fake_data()
    {
        cards.add(new Card("two", "red", "oval", "open"));
        cards.add(new Card("one", "purple", "squiggle", "solid"));
        cards.add(new Card("three", "red", "diamond", "solid"));
        cards.add(new Card("three", "green", "squiggle", "solid"));
        cards.add(new Card("one", "red", "diamond", "striped"));
        cards.add(new Card("one", "purple", "oval", "striped"));
        cards.add(new Card("one", "red", "oval", "open"));
        cards.add(new Card("one", "purple", "oval", "open"));
        cards.add(new Card("two", "green", "oval", "solid"));
        cards.add(new Card("one", "purple", "oval", "solid"));
        cards.add(new Card("three", "red", "oval", "open"));
        cards.add(new Card("one", "purple", "diamond", "striped"));
    }

    private void fake_data_2()
    {
        cards.add(new Card("one", "purple", "squiggle", "solid"));
        cards.add(new Card("one", "red", "squiggle", "solid"));
        cards.add(new Card("two", "red", "oval", "solid"));
        cards.add(new Card("three", "red", "diamond", "solid"));
        cards.add(new Card("two", "red", "squiggle", "solid"));
        cards.add(new Card("two", "red", "diamond", "solid"));
    }

    /**
     * Sets mark_in_set on every card in the grid, true when it equals one of the three given cards
     * and false otherwise, so the marks left by the previously shown set are cleared in the same
     * pass.
     */
    private void markCardsInSet(Card[] card)
    {
        for (int i = 0; i < cards.size(); i++)
        {
            if (cards.get(i).equals(card[0]) || cards.get(i).equals(card[1]) || cards.get(i).equals(card[2]))
            {
                cards.get(i).mark_in_set = true;
            }
            else
            {
                cards.get(i).mark_in_set = false;
            }
        }
    }

    //Show Back
    private void initSetsShowBackButton()
    {
        // Moves one set back. At index 1 the left arrow is hidden because the step lands on the
        // first set; at the last index the right arrow is shown again because a later set now
        // exists. Example with three sets at index 2: the right arrow becomes visible, then the
        // index drops to 1.
        btn_left_arrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (current_presented_set == 1) btn_left_arrow.setVisibility(View.INVISIBLE);
                if (current_presented_set == validSets.size() - 1) btn_right_arrow.setVisibility(View.VISIBLE);
                current_presented_set--;
                markCardsInSet(validSets.get(current_presented_set));
                adapter.notifyDataSetChanged();
                showValidSetsNumber();
            }
        });
    }

    //Show Forward
    private void initSetsShowForwardButton()
    {
        //show sets
        btn_right_arrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Hides the right arrow when the step will land on the last set; with three sets
                // at index 1, it is hidden and the index becomes 2.
                if (current_presented_set == validSets.size() - 2) btn_right_arrow.setVisibility(View.INVISIBLE);
                // Steps only while a later set exists, so the index never goes past the end of
                // validSets.
                if (current_presented_set < validSets.size() - 1)
                {
                    // Leaving the first set means a set now exists behind the current one, so the
                    // left arrow is shown.
                    if (current_presented_set == 0) { btn_left_arrow.setVisibility(View.VISIBLE); }
                    current_presented_set++;
                    markCardsInSet(validSets.get(current_presented_set));
                    adapter.notifyDataSetChanged();
                    showValidSetsNumber();
                }
            }
        });
    }

    //add Card
    private void initAddCardButton()
    {
        btn_add_card = findViewById(R.id.btn_add_card);
        btn_add_card.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Chooses the path that builds the card from the four attribute buttons currently
                // selected.
                random_card = false;
                addNewCard(view);
                sendFirebaseEvent("add_card", "btn_add_card");


            }

            // Rebuilds string_valid_sets from validSets and writes each set's cards to the debug
            // log under a header with the set's index.
            private void printValidsets()
            {
                string_valid_sets = "";
                for (int i = 0; i < validSets.size(); i++)
                {
                    string_valid_sets = string_valid_sets + "=========" + "   set " + i + "  ==========";
                    Log.d("devlog", "=========" + "   set " + i + "  ==========");
                    for (int j = 0; j < validSets.get(i).length; j++)
                    {
                        string_valid_sets = string_valid_sets + validSets.get(i)[j].toString();
                        Log.d("devlog", validSets.get(i)[j].toString());
                    }
                }
            }
        });
    }

    /**
     * Appends a card while the grid holds 15 or fewer, so the grid can reach 16; when full it
     * shows a snackbar and adds nothing. In random mode it keeps drawing until a card is found
     * that matches none in the list; in manual mode a duplicate is rejected with a snackbar.
     */
    private void addNewCard(View view)
    {
        if(cards.size() <= 15) {

            if (random_card)
            {
                found_random_card_that_can_add = false;
                while (!found_random_card_that_can_add)
                {
                    Random randomno = new Random();
                    // nextInt(3)+1 yields 1, 2 or 3, so each switch below always sets its field
                    // and the default branches are never taken.
                    int num = randomno.nextInt(3) + 1;
                    int col = randomno.nextInt(3) + 1;
                    int shp = randomno.nextInt(3) + 1;
                    int shd = randomno.nextInt(3) + 1;
                    switch (num)
                    {
                        case 1:
                            random_selected_number = "one";
                            break;
                        case 2:
                            random_selected_number = "two";
                            break;
                        case 3:
                            random_selected_number = "three";
                            break;
                        default:
                            break;
                    }
                    switch (col)
                    {
                        case 1:
                            random_selected_color = "red";
                            break;
                        case 2:
                            random_selected_color = "green";
                            break;
                        case 3:
                            random_selected_color = "purple";
                            break;
                        default:
                            break;
                    }
                    switch (shp)
                    {
                        case 1:
                            random_selected_shape = "diamond";
                            break;
                        case 2:
                            random_selected_shape = "squiggle";
                            break;
                        case 3:
                            random_selected_shape = "oval";
                            break;
                        default:
                            break;
                    }
                    switch (shd)
                    {
                        case 1:
                            random_selected_shading = "solid";
                            break;
                        case 2:
                            random_selected_shading = "striped";
                            break;
                        case 3:
                            random_selected_shading = "open";
                            break;
                        default:
                            break;
                    }
                    final Card new_card = new Card(random_selected_number, random_selected_color, random_selected_shape, random_selected_shading);
                    // The draw is repeated until checkIfCardAllreadyInList reports no equal card,
                    // so the random path never adds a duplicate.
                    if (!checkIfCardAllreadyInList(new_card))
                    {
                        cards.add(new_card);
                        adapter.notifyDataSetChanged();
                        found_random_card_that_can_add = true;
                    }
                }
            }
            else
            {
                final Card new_card = new Card(selected_number, selected_color, selected_shape, selected_shading);
                if (checkIfCardAllreadyInList(new_card))
                {
                    Snackbar.make(view, R.string.card_already_etered, Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
                else
                {
                    cards.add(new_card);
                    adapter.notifyDataSetChanged();
                }
            }

        }
        else
            {
                Snackbar.make(view, R.string.reached_maximum_cards, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }

        // If the user was browsing sets, the view returns to the plain grid, since the found sets
        // were computed before this change.
        if (GlobalInfo.cards_status == 1)
        {
            switchToCardsView();
        }
    }

    /**
     * Toggles the mode. In browsing mode it returns to the plain grid. Otherwise it recomputes the
     * sets and either offers to browse them or shows a no-sets toast. Browsing only starts, with
     * the first set marked and the index reset to 0, when the user confirms the dialog.
     */
    private void refreshViewSets()
    {
        if (GlobalInfo.cards_status == 1)
        {
            GlobalInfo.cards_status = 0;
            tv_foundSet.setVisibility(View.GONE);
            btn_left_arrow.setVisibility(View.GONE);
            btn_right_arrow.setVisibility(View.GONE);
            btn_show_sets.setImageResource(R.drawable.ic_show_sets_green_24dp);
        }
        else
        {
            findSets();
            if (validSets.size() > 0)
            {
                new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert)
                        .setTitle(R.string.valid_sets_were_found)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Browsing mode starts only on confirmation; declining leaves
                                // cards_status at 0, even though validSets has already been
                                // filled.
                                GlobalInfo.cards_status = 1;
                                current_presented_set = 0;
                                markCardsInSet(validSets.get(current_presented_set));
                                viewValidSets();
                                tv_foundSet.setVisibility(View.VISIBLE);
                                btn_show_sets.setImageResource(R.drawable.ic_content_show_cards_green_24dp);
                                adapter.notifyDataSetChanged();

                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        })
                        .setIcon(R.drawable.ic_sentiment_very_satisfied_black_24dp)
                        .show();
            }
            else
            {
                tv_foundSet.setVisibility(View.GONE);
                String text = getString(R.string.no_sets);
                Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                toast.show();
                btn_show_sets.setImageResource(R.drawable.ic_show_sets_green_24dp);
                GlobalInfo.cards_status = 0;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear scan that uses Card.equals; returns true at the first equal card, and false for an
     * empty list.
     */
    private boolean checkIfCardAllreadyInList(Card new_card)
    {
        for (int i = 0; i < cards.size(); i++)
        {
            if (cards.get(i).equals(new_card))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the position text from the string resource, the one-based index and the total; for
     * example, index 1 with five sets shows the label followed by ": 2 / 5".
     */
    private void showValidSetsNumber()
    {
        String text;
        String current_set_str = getResources().getString(R.string.set);
        current_set_str = current_set_str + ": ";
        current_set_str = current_set_str + (current_presented_set + 1);
        String slash = " / ";
        String number = String.valueOf(validSets.size());
        text = current_set_str + slash + number;
        tv_foundSet.setText(text);
    }

    /**
     * Returns the cards field itself, not a copy.
     */
    public ArrayList<Card> getCards()
    {
        return cards;
    }

    /**
     * Looks up the views that several init methods and switchToCardsView need before any listener
     * can fire.
     */
    private void findViews()
    {
        btn_left_arrow = findViewById(R.id.btn_left_arrow);//these stay enabled always but not shown when not needed.
        btn_right_arrow = findViewById(R.id.btn_right_arrow);
        tv_foundSet = findViewById(R.id.tv_number_sets_found);
        btn_add_defined_cards = findViewById(R.id.btn_add_defined_cards);
        btn_add_clear_cards = findViewById(R.id.btn_add_clear_cards);
    }

    //count sets , validsets = array which all sets , consits of card
    public void
    findSets()
    {
        // The old results are cleared first, so repeated searches never stack duplicate sets.
        validSets.clear();
        // The three nested loops with i < j < l visit each unordered triple of grid positions
        // exactly once: 220 triples for 12 cards and 560 for 16.
        for (int i = 0; i < cards.size(); i++)
        {
            for (int j = i + 1; j < cards.size(); j++)
            {
                for (int l = j + 1; l < cards.size(); l++)
                {
                    if (isSetValid(cards.get(i), cards.get(j), cards.get(l)))
                    {
                        validSets.add(new Card[]{cards.get(i), cards.get(j), cards.get(l)});
                    }
                }
            }
        }
        current_presented_set = 0;
    }

    /**
     * A triple is valid only when each of its four attributes is either equal on all three cards
     * or different on all three. For example, numbers 1,2,3 with red,red,red passes those two
     * attributes, while shapes 1,1,2 fail.
     */
    private boolean isSetValid(Card c1, Card c2, Card c3)
    {
        if ((areAllEqual(c1.number, c2.number, c3.number) || areAllDifferent(c1.number, c2.number, c3.number)) &&
                (areAllEqual(c1.shape, c2.shape, c3.shape) || areAllDifferent(c1.shape, c2.shape, c3.shape)) &&
                (areAllEqual(c1.shading, c2.shading, c3.shading) || areAllDifferent(c1.shading, c2.shading, c3.shading)) &&
                (areAllEqual(c1.color, c2.color, c3.color) || areAllDifferent(c1.color, c2.color, c3.color)))
        {
            return true;
        }
        else return false;
    }

    /**
     * All three pairs must be compared, because a != b and b != c alone would accept 1,2,1.
     */
    private boolean areAllDifferent(int a, int b, int c)
    {
        return (a != b && b != c && a != c);
    }

    private boolean areAllEqual(int a, int b, int c)
    {
        return (a == b && b == c);
    }

    /**
     * on card click option to delete or not
     * @param view , position of the card clicked
     */
    @Override
    public void onItemClick(View view, final int position)
    {
        new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(R.string.delete_card)

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // delete card.
                        cards.remove(position);
                        switchToCardsView();
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Returns to the plain grid: hides the arrows and the position text, resets the show-sets icon
     * and sets cards_status to 0. The mark_in_set flags are left as they are.
     */
    private void switchToCardsView()
    {
        btn_left_arrow.setVisibility(View.INVISIBLE);
        btn_right_arrow.setVisibility(View.INVISIBLE);
        tv_foundSet.setVisibility(View.GONE);
        btn_show_sets.setImageResource(R.drawable.ic_show_sets_green_24dp);
        GlobalInfo.cards_status = 0;
    }

    /**
     * Sets up the controls for browsing from the first set. The position text is drawn before the
     * index is reset, so callers set current_presented_set to 0 first. The right arrow is shown
     * only when there is more than one set.
     */
    private void viewValidSets()
    {
        showValidSetsNumber();
        current_presented_set = 0;
        btn_show_sets.setImageResource(R.drawable.ic_show_sets_green_24dp);
        btn_left_arrow.setVisibility(View.INVISIBLE);
        if (validSets.size() <= 1) btn_right_arrow.setVisibility(View.INVISIBLE); //if only one set available.
        else if (validSets.size() > 1) btn_right_arrow.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the newly chosen color button in yellow, grays the previous one and records the
     * new one as the current highlight; the next three methods do the same for shape, shading and
     * number.
     */
    private void setFocusColorButtons(ImageButton btn_unfocus, ImageButton btn_current_click){
        btn_current_click.setBackgroundColor(Color.YELLOW);
        btn_unfocus.setBackgroundColor(Color.GRAY);
        btn_unfocus_color = btn_current_click;
    }

    private void setFocusShapeButtons(ImageButton btn_unfocus, ImageButton btn_current_click)
    {
        btn_current_click.setBackgroundColor(Color.YELLOW);
        btn_unfocus.setBackgroundColor(Color.GRAY);
        btn_unfocus_shape = btn_current_click;
    }

    private void setFocusShadingButtons(ImageButton btn_unfocus, ImageButton btn_current_click)
    {
        btn_current_click.setBackgroundColor(Color.YELLOW);
        btn_unfocus.setBackgroundColor(Color.GRAY);
        btn_unfocus_shading = btn_current_click;
    }

    private void setFocusNumberButtons(ImageButton btn_unfocus, ImageButton btn_current_click)
    {
        btn_current_click.setBackgroundColor(Color.YELLOW);
        btn_unfocus.setBackgroundColor(Color.GRAY);
        btn_unfocus_number = btn_current_click;
    }

    /**
     * Maps each attribute button to its index in btn and its attribute string, updating both the
     * highlight and the value used by the next manual add; other view ids are ignored.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_color_green:
                setFocusColorButtons(btn_unfocus_color, btn[1]);
                selected_color = "green";
                break;
            case R.id.btn_color_purple:
                setFocusColorButtons(btn_unfocus_color, btn[2]);
                selected_color = "purple";
                break;
            case R.id.btn_color_red:
                setFocusColorButtons(btn_unfocus_color, btn[0]);
                selected_color = "red";
                break;
            case R.id.btn_diamond:
                setFocusShapeButtons(btn_unfocus_shape, btn[3]);
                selected_shape = "diamond";
                break;
            case R.id.btn_one:
                setFocusNumberButtons(btn_unfocus_number, btn[9]);
                selected_number = "one";
                break;
            case R.id.btn_open:
                setFocusShadingButtons(btn_unfocus_shading, btn[8]);
                selected_shading = "open";
                break;
            case R.id.btn_oval:
                setFocusShapeButtons(btn_unfocus_shape, btn[4]);
                selected_shape = "oval";
                break;
            case R.id.btn_solid:
                setFocusShadingButtons(btn_unfocus_shading, btn[6]);
                selected_shading = "solid";
                break;
            case R.id.btn_squiggle:
                setFocusShapeButtons(btn_unfocus_shape, btn[5]);
                selected_shape = "squiggle";
                break;
            case R.id.btn_striped:
                setFocusShadingButtons(btn_unfocus_shading, btn[7]);
                selected_shading = "striped";
                break;
            case R.id.btn_three:
                setFocusNumberButtons(btn_unfocus_number, btn[11]);
                selected_number = "three";
                break;
            case R.id.btn_two:
                setFocusNumberButtons(btn_unfocus_number, btn[10]);
                selected_number = "two";
                break;
            default:
                break;
        }
    }
}
