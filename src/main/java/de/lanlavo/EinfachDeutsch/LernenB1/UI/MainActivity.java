/*
 * Builds the course content in memory as two static, index-aligned lists, chapter titles and
 * chapter story lists, and shows the titles through CategoryAdapter; ListActivity later picks a
 * story list by the tapped index. onCreate first sets up the rating prompt, then fills both lists
 * through loadAllChapters and binds the RecyclerView. The last loader, loadChapter5, also asks for
 * the ad consent status and, when that is unknown for a request in or possibly in the EEA, loads
 * and shows a consent form. Back asks for confirmation before ending the whole process.
 */
package de.lanlavo.EinfachDeutsch.LernenB1.UI;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import app.adapters.CategoryAdapter;

import app.model.StoryItem;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import de.lanlavo.EinfachDeutsch.LernenB1.R;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity{

    RecyclerView categoryList;
    CategoryAdapter categoryAdapter;

    /**
     * Set only in the UNKNOWN branch of the consent callback for a request in or possibly in the
     * EEA; it stays null otherwise, which showConsentForm checks.
     */
    ConsentForm consentForm;

    /**
     * Static so ListActivity can read it directly; entry i holds the stories titled by
     * chapterTitles entry i. Static lists outlive this activity, so loadAllChapters clears them
     * before refilling.
     */
    public static ArrayList<ArrayList<StoryItem>> chapters = new ArrayList<>();
    public static ArrayList<String> chapterTitles = new ArrayList<>();

    /**
     * Called from onConsentFormLoaded, so the form is shown only after its load has completed.
     */
    private void showConsentForm(){
        // Consent form loaded successfully.
        if(consentForm != null){
            String TAG = "MainActivity ----- : ";
            Log.d(TAG, "show ok");
            consentForm.show();}
    }
    @Override
    public void onBackPressed(){
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setTitle("Exit Application?");
        alertDialogBuilder.setMessage("Are you sure you want to exit?");
        // Not cancelable, so the dialog can be closed only with its two buttons, not by tapping
        // outside it or pressing back.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Exit sends the task to the background and then ends this process, so the static
                // lists are gone and the next onCreate fills them again.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No just closes the dialog and leaves the activity as it was.
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AppRate appRate = AppRate.with(this);
        // With these settings the install age does not hold the prompt back; the launch count of 3
        // is the gate, and the remind interval applies after the Later button.
        appRate.setInstallDays(0);
        appRate.setLaunchTimes(3);
        appRate.setRemindInterval(2);
        appRate.setShowLaterButton(true);
        appRate.setDebug(false);
        // The callback only logs the button it is given, under this class name.
        appRate.setOnClickButtonListener(new OnClickButtonListener() {
            @Override
            public void onClickButton(int which) {
                Log.d( MainActivity.class.getName(), Integer.toString(which));
            }
        });
        // monitor() counts this launch before showRateDialogIfMeetsConditions checks the
        // conditions, so the order of these two calls matters.
        appRate.monitor();

        AppRate.showRateDialogIfMeetsConditions(this);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.app_name);

        // Both lists are filled before the adapter is created, so its first layout already shows
        // the five titles.
        loadAllChapters();

        categoryAdapter = new CategoryAdapter(this, chapterTitles);

        categoryList = findViewById(R.id.recycler_category);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(categoryAdapter);

    }

    /**
     * Clearing first keeps each onCreate, for example after rotation, from appending a second set
     * of five chapters to the static lists. The call order fixes the indexes: Kapitel 1 to 5 land
     * at 0 to 4, so a tap on the third row sends pos 2 and ListActivity shows the list
     * loadChapter3 added.
     */
    public void loadAllChapters(){

        chapters.clear();
        chapterTitles.clear();
        loadChapter1();
        loadChapter2();
        loadChapter3();
        loadChapter4();
        loadChapter5();
    }

    public void loadChapter1(){
        // Each StoryItem gets a title, a drawable, the text of a string resource and a raw
        // resource; WebViewActivity loads the story's HTML into its WebView and plays its audio
        // resource. The text_webview numbers run on across chapters: 1 to 6 here, then 7 to 12, 13
        // to 17, 18 to 22 and 23 to 27.
        StoryItem story1 = new StoryItem("Hallo", R.drawable.book, getString(R.string.text_webview_1), R.raw.hallo);
        StoryItem story2 = new StoryItem("Ich spreche", R.drawable.ball, getString(R.string.text_webview_2), R.raw.spreche);
        StoryItem story3 = new StoryItem("Langsamer sprechen", R.drawable.ball, getString(R.string.text_webview_3), R.raw.langsamer);
        StoryItem story4 = new StoryItem("Bitte und Danke", R.drawable.ball, getString(R.string.text_webview_4), R.raw.bitte);
        StoryItem story5 = new StoryItem("Pronomen", R.drawable.ball, getString(R.string.text_webview_5), R.raw.pronomen);
        StoryItem story6 = new StoryItem("Kurze Fragen", R.drawable.ball, getString(R.string.text_webview_6), R.raw.kurze);

        ArrayList<StoryItem> stories = new ArrayList<>();
        stories.add(story1);
        stories.add(story2);
        stories.add(story3);
        stories.add(story4);
        stories.add(story5);
        stories.add(story6);

        // The title and the story list are added in the same step so both lists grow by one and
        // stay index-aligned.
        chapterTitles.add("Kapitel 1");
        chapters.add(stories);
    }

    /**
     * Called fifth and last, so this chapter sits at index 4.
     */
    public void loadChapter5(){
        StoryItem story1 = new StoryItem("Einkaufen", R.drawable.book, getString(R.string.text_webview_23), R.raw.einkaufen);
        StoryItem story2 = new StoryItem("Restaurant", R.drawable.ball, getString(R.string.text_webview_24), R.raw.restaurant);
        StoryItem story3 = new StoryItem("Lebensmittel 1", R.drawable.ball, getString(R.string.text_webview_25), R.raw.lebensmittel);
        StoryItem story4 = new StoryItem("Lebensmittel 2", R.drawable.ball, getString(R.string.text_webview_26), R.raw.lebensmittell);
        StoryItem story5 = new StoryItem("Strand", R.drawable.ball, getString(R.string.text_webview_27), R.raw.strand);

        ArrayList<StoryItem> stories = new ArrayList<>();
        stories.add(story1);
        stories.add(story2);
        stories.add(story3);
        stories.add(story4);
        stories.add(story5);


        chapterTitles.add("Kapitel 5");
        chapters.add(stories);

        // loadChapter5 is the last loader called, so this request starts once all chapters are in
        // place; it runs again on every onCreate. The answer arrives later through one of the two
        // listener methods.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                String TAG = "MainActivity ----- : ";

                Log.d(TAG, "onConsentInfoUpdated");

                // Known statuses are stored back as they came; UNKNOWN leads to the consent form
                // for a request in or possibly in the EEA, and to PERSONALIZED otherwise.
                switch (consentStatus){
                    case PERSONALIZED:
                        Log.d(TAG, "PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d(TAG, "NON_PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d(TAG, "UNKNOWN");
                        if(ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()){
                            URL privacyUrl = null;
                            try {
                                // If this URL failed to parse, privacyUrl would still be null when
                                // passed to the form builder below.
                                privacyUrl = new URL("https://privacy-policy.example/privacy");
                            }catch (MalformedURLException e) { e.printStackTrace();}
                            consentForm = new ConsentForm.Builder(MainActivity.this, privacyUrl).withListener(new ConsentFormListener() {
                                @Override
                                public void onConsentFormLoaded() {
                                    // Consent form loaded successfully.
                                    String TAG = "MainActivity ----- : ";

                                    Log.d(TAG, "onConsentFormLoaded");
                                    showConsentForm();
                                }

                                @Override
                                public void onConsentFormError(String errorDescription) {
                                    // Consent form error.
                                    String TAG = "MainActivity ----- : ";

                                    Log.d(TAG, "onConsentFormError");
                                    Log.d(TAG, errorDescription);
                                }

                                @Override
                                public void onConsentFormOpened() {
                                    // Consent form opened.
                                    String TAG = "MainActivity ----- : ";

                                    Log.d(TAG, "onConsentFormOpened");
                                }

                                // The status and ad-free choice passed here are not read; only the
                                // event name is logged.
                                @Override
                                public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                    // Consent form closed.
                                    String TAG = "MainActivity ----- : ";

                                    Log.d(TAG, "onConsentFormClosed");
                                }
                            })
                                    .c()
                                    .b()
                                    .build();

                            // load() completes asynchronously; onConsentFormLoaded then shows the
                            // form, while a load error is only logged.
                            consentForm.load();
                        }else {
                            Log.d(TAG, "PERSONALIZED else");
                            ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;
                }
            }

            // On failure only the error is logged, no status is set and consentForm stays as it
            // was.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                String TAG = "MainActivity ----- : ";

                Log.d(TAG, "onFailedToUpdateConsentInfo");
                Log.d(TAG, errorDescription);
            }
        });
    }
    /**
     * Called fourth by loadAllChapters, so these stories sit at index 3 under Kapitel 4.
     */
    public void loadChapter4(){

        StoryItem story1 = new StoryItem("Körper", R.drawable.book, getString(R.string.text_webview_18), R.raw.korper);
        StoryItem story2 = new StoryItem("Reisen 1", R.drawable.ball, getString(R.string.text_webview_19), R.raw.reisen);
        StoryItem story3 = new StoryItem("Reisen 2", R.drawable.ball, getString(R.string.text_webview_20), R.raw.reisenn);
        StoryItem story4 = new StoryItem("Hotel", R.drawable.ball, getString(R.string.text_webview_21), R.raw.hotel);
        StoryItem story5 = new StoryItem("In der Stadt", R.drawable.ball, getString(R.string.text_webview_22), R.raw.stadt);

        ArrayList<StoryItem> stories = new ArrayList<>();
        stories.add(story1);
        stories.add(story2);
        stories.add(story3);
        stories.add(story4);
        stories.add(story5);


        chapterTitles.add("Kapitel 4");
        chapters.add(stories);

    }
    /**
     * Called second, so this chapter sits at index 1.
     */
    public void loadChapter2(){
        StoryItem story1 = new StoryItem("Ich bin", R.drawable.book, getString(R.string.text_webview_7), R.raw.ich);
        StoryItem story2 = new StoryItem("Ausdrücke", R.drawable.ball, getString(R.string.text_webview_8), R.raw.ausdrucke);
        StoryItem story3 = new StoryItem("Zahlen", R.drawable.ball, getString(R.string.text_webview_9), R.raw.zahlen);
        StoryItem story4 = new StoryItem("Herkommen", R.drawable.ball, getString(R.string.text_webview_10), R.raw.herkommen);
        StoryItem story5 = new StoryItem("In der Halle", R.drawable.ball, getString(R.string.text_webview_11), R.raw.halle);
        StoryItem story6 = new StoryItem("Wo?", R.drawable.ball, getString(R.string.text_webview_12), R.raw.wo);

        ArrayList<StoryItem> stories = new ArrayList<>();

        stories.add(story1);
        stories.add(story2);
        stories.add(story3);
        stories.add(story4);
        stories.add(story5);
        stories.add(story6);

        chapterTitles.add("Kapitel 2");
        chapters.add(stories);
    }

    /**
     * Called third, so this chapter sits at index 2.
     */
    public void loadChapter3(){

        StoryItem story1 = new StoryItem("Farben", R.drawable.book, getString(R.string.text_webview_13), R.raw.farben);
        StoryItem story2 = new StoryItem("Familienmitglieder", R.drawable.ball, getString(R.string.text_webview_14), R.raw.familienmitglieder);
        StoryItem story3 = new StoryItem("Zeit", R.drawable.ball, getString(R.string.text_webview_15), R.raw.zeit);
        StoryItem story4 = new StoryItem("Wetter und Jahreszeiten", R.drawable.ball, getString(R.string.text_webview_16), R.raw.wetter);
        StoryItem story5 = new StoryItem("Antonyms", R.drawable.ball, getString(R.string.text_webview_17), R.raw.antonyms);

        ArrayList<StoryItem> stories = new ArrayList<>();
        stories.add(story1);
        stories.add(story2);
        stories.add(story3);
        stories.add(story4);
        stories.add(story5);


        chapterTitles.add("Kapitel 3");
        chapters.add(stories);

    }


}
