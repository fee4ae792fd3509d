/*
 * Feeds a list of Card objects into a RecyclerView, with one ImageView per card. RecyclerView
 * calls onCreateViewHolder to inflate a row, then calls onBindViewHolder to pick the card's face
 * drawable from its four attribute values, each 0–2. In show-only-sets mode
 * (GlobalInfo.cards_status equal to 1), onBindViewHolder replaces the face of any card whose
 * mark_in_set is false with a card-back image. The card list is shared with the caller and is read
 * on every bind, count and getItem call. Taps go from each ViewHolder's onClick to the single
 * ItemClickListener registered through setClickListener, which receives the adapter position.
 */
package com.elnorix.david.setgame2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Rows map one-to-one to positions in the cards list, so row n always shows cards.get(n) as of its
 * last bind.
 */
public class MyRecyclerViewAdapter
        extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    /**
     * This is the same list object the caller passed in, not a copy, so the caller's later changes
     * are seen at the next bind. A null list is treated as empty by getItemCount and getItem.
     */
    private ArrayList<Card> cards;
    /**
     * Built once from the constructor's Context and reused for every row inflation.
     */
    private LayoutInflater mInflater;
    /**
     * Null until setClickListener is called; while it is null, taps are logged and otherwise
     * ignored.
     */
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    MyRecyclerViewAdapter(Context context, ArrayList<Card> cards) {
        // The adapter keeps the inflater rather than the Context, since inflating rows is the only
        // thing the Context is needed for.
        this.mInflater = LayoutInflater.from(context);
        this.cards=cards;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row root take the layout params declared
        // in recyclerview_row_card for the RecyclerView, while leaving the attaching to
        // RecyclerView, which adds the view itself.
        View view = mInflater.inflate(R.layout.recyclerview_row_card, parent, false);

        // A holder is created only when no recycled one is available, so per-card content must not
        // be set here; it belongs in onBindViewHolder, which runs for every reuse.
        return new ViewHolder(view);
    }

    // binds the card image to the view in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and lies between 0 and getItemCount()-1, so the get
        // stays in range as long as the list has not shrunk since RecyclerView last read the
        // count.
        Card card = this.cards.get(position);

        // Four nested levels pick one of 81 drawables (3 numbers × 3 shapes × 3 shadings × 3
        // colors). Going by the drawable names, number 0/1/2 is one/two/three symbols, shape 0/1/2
        // is diamond/squiggle/oval, shading 0/1/2 is solid/striped/open, and color 0/1/2 is
        // red/green/purple. An attribute outside 0–2 matches no branch, so no image is set and a
        // recycled holder keeps the previous card's picture.
        if (card.getNumber() == 0) {
            if (card.getShape() == 0) {
                if (card.getShading() == 0) {
                    if (card.getColor() == 0) {
                        // Example: a card with number 0, shape 0, shading 0 and color 0 passes
                        // every first test and gets ic_one_red_diamond_solid_with_background.
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_red_diamond_solid_with_background);
                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_green_diamond_solid_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_purple_diamond_solid_with_background);

                    }
                } else if (card.getShading() == 1) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_red_diamond_striped_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_green_diamond_striped_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_purple_diamond_striped_with_background);

                    }

                } else  if  (card.getShading() == 2) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_red_diamond_open_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_green_diamond_open_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_purple_diamond_open_with_background);

                    }
                }
            } else if (card.getShape() == 1) {
                if (card.getShading() == 0) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_red_squiggle_solid_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_green_squiggle_solid_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_purple_squiggle_solid_with_background);

                    }
                } else if (card.getShading() == 1) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_red_squiggle_striped_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_green_squiggle_striped_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_purple_squiggle_striped_with_background);

                    }

                } else if (card.getShading() == 2) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_red_squiggle_open_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_green_squiggle_open_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_purple_squiggle_open_with_background);

                    }
                }
            } else if (card.getShape() == 2) {
                if (card.getShading() == 0) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_red_oval_solid_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_green_oval_solid_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_purple_oval_solid_with_background);

                    }
                } else if ( card.getShading() == 1) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_red_oval_striped_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_green_oval_striped_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_purple_oval_striped_with_background);

                    }

                } else if ( card.getShading() == 2) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_red_oval_open_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_green_oval_open_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_one_purple_oval_open_with_background);

                    }
                }
            }

        } else if (card.getNumber() == 1) {
            // This is the same shape/shading/color tree as the number 0 branch, but with the
            // two-symbol drawables. For example, number 1, shape 1, shading 2, color 2 ends at
            // ic_two_purple_squiggle_open_with_background.
            if (card.getShape() == 0) {
                if (card.getShading() == 0) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_red_diamond_solid_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_green_diamond_solid_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_purple_diamond_solid_with_background);

                    }
                } else if (card.getShading() == 1) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_red_diamond_striped_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_green_diamond_striped_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_purple_diamond_striped_with_background);

                    }

                } else if (card.getShading() == 2) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_red_diamond_open_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_green_diamond_open_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_purple_diamond_open_with_background);

                    }
                }
            } else if (card.getShape() == 1) {
                if (card.getShading() == 0) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_red_squiggle_solid_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_green_squiggle_solid_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_purple_squiggle_solid_with_background);

                    }

                } else if (card.getShading() == 1) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_red_squiggle_striped_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_green_squiggle_striped_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_purple_squiggle_striped_with_background);

                    }

                } else if (card.getShading() == 2) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_red_squiggle_open_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_green_squiggle_open_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_purple_squiggle_open_with_background);

                    }
                }
            } else if (card.getShape() == 2) {
                if (card.getShading() == 0) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_red_oval_solid_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_green_oval_solid_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_purple_oval_solid_with_background);

                    }
                } else if (card.getShading() == 1) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_red_oval_striped_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_green_oval_striped_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_purple_oval_striped_with_background);

                    }

                } else if (card.getShading() == 2) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_red_oval_open_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_green_oval_open_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_two_purple_oval_open_with_background);

                    }
                }
            }

        } else if (card.getNumber() == 2) {
            // Three-symbol drawables. For example, number 2, shape 2, shading 1, color 0 lands on
            // ic_three_red_oval_striped_with_background.
            if (card.getShape() == 0) {
                if (card.getShading() == 0) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_red_diamond_solid_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_green_diamond_solid_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_purple_diamond_solid_with_background);

                    }
                } else if (card.getShading() == 1) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_red_diamond_striped_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_green_diamond_striped_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_purple_diamond_striped_with_background);

                    }

                } else if (card.getShading() == 2) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_red_diamond_open_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_green_diamond_open_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_purple_diamond_open_with_background);

                    }
                }
            } else if (card.getShape() == 1) {
                if (card.getShading() == 0) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_red_squiggle_solid_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_green_squiggle_solid_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_purple_squiggle_solid_with_background);

                    }
                } else if (card.getShading() == 1) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_red_squiggle_striped_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_green_squiggle_striped_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_purple_squiggle_striped_with_background);

                    }

                } else if (card.getShading() == 2) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_red_squiggle_open_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_green_squiggle_open_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_purple_squiggle_open_with_background);

                    }
                }
            } else if (card.getShape() == 2) {
                if (card.getShading() == 0) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_red_oval_solid_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_green_oval_solid_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_purple_oval_solid_with_background);

                    }
                } else if (card.getShading() == 1) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_red_oval_striped_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_green_oval_striped_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_purple_oval_striped_with_background);

                    }

                } else if (card.getShading() == 2) {
                    if (card.getColor() == 0) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_red_oval_open_with_background);

                    } else if (card.getColor() == 1) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_green_oval_open_with_background);

                    } else if (card.getColor() == 2) {
                        holder.iv_front_card.setImageResource(R.drawable.ic_three_purple_oval_open_with_background);

                    }
                }
            }
        }

        // in "show only sets" mode, cards outside a set are shown face down
        if (GlobalInfo.cards_status==1) {
            // This check runs after the face has been set, so it only has to overwrite the image
            // for unmarked cards. When cards_status has any other value, the face set above
            // stands, which also restores the face on a recycled holder that last showed the back.
            Log.d("setgame_debug", "cards status= 1 show only sets ");
            if (card.mark_in_set) {
                // Marked cards keep the face chosen above; this log line only records which card
                // was kept.
                Log.d("setgame_debug", "----> " + card.toString());
            } else {

                // A single mipmap back image replaces the face for every unmarked card, whatever
                // its attributes. The attribute tree above still ran first, so its choice is
                // simply overwritten.
                holder.iv_front_card.setImageResource(R.mipmap.img_card_back_pattern_v3);

            }
        }

    }

    private void card_information (ViewHolder holder, Card card, String information) {
        if (card.getNumber()==0 || card.getNumber()==1) {
        } else if (card.getNumber()==2) {

        }
        if( card.getColor()==0 || card.getColor()==1 ) {


        } else if (card.getColor()==2) {

        }
    }
    // total number of rows
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never calls onBindViewHolder, which reads
        // cards without a null check.
        if (cards != null) return cards.size();
        else return 0;
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


            /**
             * Looked up once in the constructor and reused each time the holder is rebound to a
             * different card.
             */
            ImageView iv_front_card;

        ViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null if recyclerview_row_card has no view with id
            // iv_front_card, and the setImageResource calls in onBindViewHolder would then throw.
            iv_front_card = itemView.findViewById(R.id.iv_front_card);
            // The whole row is clickable, not just the image. The holder handles the click itself
            // so that it can report its own position.
            itemView.setOnClickListener(this);

        }

        /**
         * ViewHolder is an inner, non-static class, so this method reads the adapter's current
         * mClickListener at click time. A listener set after the rows were created still receives
         * taps.
         */
        @Override
        public void onClick(View view) {
            Log.d("setgame_debug","onclick 1");
            // getAdapterPosition gives the item's current position in the adapter. It can be
            // RecyclerView.NO_POSITION (-1) while the item is being removed or the adapter has
            // pending changes, so a listener should check for -1 before indexing the list.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());

        }
    }

    // convenience method for getting data at click position
    String getItem(int id) {
        // Returns the card's toString, not the Card itself. An id outside 0 to size-1 throws
        // IndexOutOfBoundsException from ArrayList.get, and a null list gives null.
        if (cards !=null) return cards.get(id).toString();
        else return null;
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        // Replaces any earlier listener; passing null turns click reporting off while taps are
        // still logged.
        this.mClickListener = itemClickListener;
    }

    // implemented by the listener to respond to click events
    public interface ItemClickListener {
        /**
         * position is the value from getAdapterPosition, matching an index into the cards list
         * given to the constructor, or -1 as noted in onClick.
         */
        void onItemClick(View view, int position);
    }
}
