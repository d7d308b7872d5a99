/*
 * Serves two made-up draws for each of the eleven games, opens each past-draws screen in turn and
 * compares the texts of every card it lists with what those draws should give, newest first. past
 * sets a screen up as far as its request, cards waits for the answer and reads each bound card,
 * and the test builds each expected card together with its served line so both come from the same
 * numbers.
 */
package com.teldaren.mobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldaren.mobapp.DrawingsPast.Cash_4_lifePastActivity;
import com.teldaren.mobapp.DrawingsPast.LottoPastActivity;
import com.teldaren.mobapp.DrawingsPast.Mega_millionsPastActivity;
import com.teldaren.mobapp.DrawingsPast.Numbers_eveningHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Numbers_middayHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Power_ballPastActivity;
import com.teldaren.mobapp.DrawingsPast.QuickDrawPastActivity;
import com.teldaren.mobapp.DrawingsPast.Take_5HistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Win_4_eveningHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Win_4_middayHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.pick_10HistoriqueActivity;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PastDrawingsTest extends BehindCheck {

    /** The eleven screens, in the order of BehindCheck.NUMBERS' games. */
    static final List<Class<? extends AppCompatActivity>> SCREENS = Arrays.asList(Mega_millionsPastActivity.class,
            Power_ballPastActivity.class, Cash_4_lifePastActivity.class, LottoPastActivity.class,
            Take_5HistoriqueActivity.class, Numbers_middayHistoriqueActivity.class,
            Numbers_eveningHistoriqueActivity.class, Win_4_middayHistoriqueActivity.class,
            Win_4_eveningHistoriqueActivity.class, pick_10HistoriqueActivity.class, QuickDrawPastActivity.class);

    /** What a past screen's onCreate does after the check, through its own fields and call_API. */
    static AppCompatActivity past(Class<? extends AppCompatActivity> screen) throws Exception {
        AppCompatActivity past = build(screen, null);
        // Only fields declared on the screen class itself are visited, and a field counts as a
        // list only when its declared type is exactly List, so ArrayList-typed fields stay
        // untouched.
        for (Field field : screen.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getType() == List.class) {
                field.set(past, new ArrayList<>());
            } else if (field.getType() == RecyclerView.class) {
                RecyclerView recyclerView = past.findViewById(R.id.rv);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(past));
                field.set(past, recyclerView);
            }
        }
        // The banner and call_API come after the fields are set, so the request starts with empty
        // lists and the list view in place.
        AdControl.setBanner(past, past.findViewById(R.id.bannerContainer));
        call(past, "call_API");
        return past;
    }

    /** The texts of the cards that the screen lists, once its answer is in. */
    static List<List<String>> cards(AppCompatActivity past) throws InterruptedException {
        RecyclerView list = past.findViewById(R.id.rv);
        // The wait checks only that an adapter is attached, so it ends as soon as the screen first
        // sets one.
        await(() -> list.getAdapter() != null);
        List<List<String>> cards = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position gets a fresh holder of view type 0 that is bound by hand, so every
            // item is read whether or not the list has laid it out.
            RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(card, i);
            assertTrue(card.itemView instanceof CardView);
            cards.add(texts(card.itemView));
        }
        return cards;
    }

    @Test
    public void everyScreenListsItsDrawsNewestFirst() throws Exception {
        List<String> lines = new ArrayList<>();
        List<List<List<String>>> expected = new ArrayList<>();
        // expected is built in NUMBERS' key order and read back by SCREENS index, so each screen
        // meets its own game only if those two orders match.
        for (String game : NUMBERS.keySet()) {
            List<List<String>> cards = new ArrayList<>();
            for (int draw = 1; draw <= 2; draw++) {
                List<String> card = new ArrayList<>();
                // The first text is the date, or the draw number for quick_draw: draw 1 gives
                // 2026-01-15 or 901, draw 2 gives 2026-02-15 or 902.
                card.add(game.equals("quick_draw") ? "90" + draw : "2026-0" + draw + "-15");
                for (int n = 1; n <= NUMBERS.get(game); n++) {
                    // Numbers are draw*100+n, so with, say, three numbers draw 1 gives 101 102 103
                    // and draw 2 gives 201 202 203.
                    card.add(String.valueOf(draw * 100 + n));
                }
                String numbers = String.join(" ", card.subList(1, card.size()));
                // A quick_draw card shows its extra after the numbers, but its line carries it
                // right after the draw number: draw 2 with three numbers gives the card 902 201
                // 202 203 x2 and the line quick_draw 902 x2 201 202 203.
                if (game.equals("quick_draw")) {
                    card.add("x" + draw);
                    lines.add(game + " " + card.get(0) + " x" + draw + " " + numbers);
                } else {
                    lines.add(game + " " + card.get(0) + " " + numbers);
                }
                // Inserting at index 0 puts draw 2 ahead of draw 1, the newest-first order the
                // screen must show.
                cards.add(0, card);
            }
            expected.add(cards);
        }
        serve(lines.toArray(new String[0]));
        for (int screen = 0; screen < SCREENS.size(); screen++) {
            assertEquals(SCREENS.get(screen).getSimpleName(), expected.get(screen), cards(past(SCREENS.get(screen))));
            // Once a screen's cards are read, the loading dialog held in Messages must no longer
            // be showing.
            assertFalse(Messages.sweetAlertDialog.isShowing());
        }
    }
}
