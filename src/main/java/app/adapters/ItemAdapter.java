/*
 * Lists StoryItem titles and opens WebViewActivity with the tapped StoryItem in the "story" extra,
 * putting an interstitial ad in between when one has finished loading. A single InterstitialAd
 * field is shared by all rows: each onCreateViewHolder call builds and starts loading a new one
 * and replaces the field. A tap either shows the ad, whose close callback then starts the story,
 * or starts the story at once.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.model.StoryItem;

import de.lanlavo.EinfachDeutsch.LernenB1.R;
import de.lanlavo.EinfachDeutsch.LernenB1.UI.WebViewActivity;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    ArrayList<StoryItem> stories ;
    Context context;
    private InterstitialAd mInterstitialAd;
    public ItemAdapter(Context context, ArrayList<StoryItem> list){

        this.context = context;
        this.stories = list;

    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        // story is final so the click listener created for this bind captures the item now shown
        // in this row.
        final StoryItem story = stories.get(position);
        holder.title.setText(story.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Show the ad if it's ready, otherwise open the story directly.
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            // Each tap then replaces the ad listener below, so closing the ad
                            // opens the story of the row tapped last.
                            mInterstitialAd.show();
                        } else {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            // WebViewActivity reads the item back with the same "story" key, so
                            // the two keys must match.
                            intent.putExtra("story", story);

                            context.startActivity(intent);
                        }

                        // Prepare an intent for after the interstitial ad is dismissed.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // Ad dismissed so carry on to the next activity.
                                Intent intent = new Intent(context, WebViewActivity.class);
                                intent.putExtra("story", story);

                                context.startActivity(intent);
                            }
                        });

                    }
                });


    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.single_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);

        // loadAd works asynchronously; isLoaded stays false until loading completes, and taps
        // before then open the story without an ad.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        return holder;
    }

    public class ItemViewHolder  extends RecyclerView.ViewHolder{

        TextView title;
        public ItemViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.item_title);

        }
    }
}
