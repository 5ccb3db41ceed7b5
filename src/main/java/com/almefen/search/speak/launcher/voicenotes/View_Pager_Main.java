/*
 * Supplies the pages of a ViewPager, one tappable image per search or sharing target, with the
 * artwork picked from five parallel drawable arrays by a language code. Each page built in
 * instantiateItem gets a click listener that acts on the page's position. When checkStatus is
 * "Voice", it launches speech recognition. Otherwise it reads the text typed in MainActivity's
 * search box and passes it by Intent to a web search URL, a maps query or an installed app.
 * getSpeechInput starts recognition from the hosting activity with request code 1, so the result
 * goes to that activity, not to this adapter.
 */
package com.almefen.search.speak.launcher.voicenotes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

/**
 * Page order is shared by all five image arrays and by the click dispatch: 0 Amazon, 1 Bing, 2
 * Maps, 3 Facebook, 4 Google, 5 WhatsApp, 6 Twitter, 7 YouTube, 8 Play Store. If one array or one
 * branch is reordered without the others, a page's image and its action no longer match.
 */
public class View_Pager_Main extends PagerAdapter {
    /**
     * Used for inflating pages, PackageManager lookups, toasts and every startActivity call,
     * except the speech request, which goes through appCompatActivity.
     */
    private Context context;

    private LayoutInflater layoutInflater;
    /**
     * Needed because startActivityForResult is an Activity method; recognized speech comes back to
     * this activity with request code 1.
     */
    AppCompatActivity appCompatActivity;
    /**
     * Overwritten with the tapped position at the start of every click, before any branch runs; 0
     * until the first tap.
     */
    int selectedpage_position = 0;

    /**
     * Only the exact value "Voice" switches taps to speech input; any other value, including the
     * empty default, means text mode.
     */
    String checkStatus = "";
    /**
     * Recognized values are "eng", "chin", "fren", "swi" and "turk". Any other value leaves the
     * page image unset and makes getSpeechInput fall through to its default-locale branch.
     */
    String language = "";

    public View_Pager_Main(Context context, String check, String language,AppCompatActivity appCompatActivity) {
        this.context = context;
        this.checkStatus = check;
        this.language = language;
        this.appCompatActivity=appCompatActivity;
    }

    /**
     * Each of the five arrays holds nine drawables in the same target order. getCount takes its
     * length from this array, so the others must be at least as long or instantiateItem would
     * index past their end.
     */
    private Integer[] english = {
            R.drawable.amazon_btn,
            R.drawable.bing_btn,
            R.drawable.googlemap_btn,
            R.drawable.facebook_btn,
            R.drawable.google_btn,
            R.drawable.whatsapp_btn,
            R.drawable.twitter_btn,
            R.drawable.youtube_btn,
            R.drawable.playstore

    };

    private Integer[] chinese = {
            R.drawable.amazon_chi,
            R.drawable.bing_chi,
            R.drawable.googlemap_chi,
            R.drawable.facebook_chi,
            R.drawable.google_chi,
            R.drawable.whatsapp_chi,
            R.drawable.twitter_chi,
            R.drawable.youtube_chi,
            R.drawable.playstore_chi
    };

    private Integer[] french = {
            R.drawable.amazon_fre,
            R.drawable.bing_fre,
            R.drawable.googlemap_fre,
            R.drawable.facebook_free,
            R.drawable.google_fre,
            R.drawable.whatsapp_fre,
            R.drawable.twitter_fre,
            R.drawable.youtube_fre,
            R.drawable.playstore_fre

    };

    private Integer[] swedish ={
            R.drawable.amazon_swe,
            R.drawable.bing_swe,
            R.drawable.googlemap_swe,
            R.drawable.facebook_swe,
            R.drawable.google_swe,
            R.drawable.whatsapp_swe,
            R.drawable.twitter_swe,
            R.drawable.youtube_swe,
            R.drawable.playstore_swe

    };

    private Integer[] turkish={
            R.drawable.amazon_turk,
            R.drawable.bing_turk,
            R.drawable.googlemap_turk,
            R.drawable.facebook_turk,
            R.drawable.google_turk,
            R.drawable.whatsapp_turk,
            R.drawable.twitter_turk,
            R.drawable.youtube_turk,
            R.drawable.playstore_turk

    };



    @Override
    public int getCount() {
        // Nine pages, the length of the english array, whichever language is selected.
        return english.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check is enough because instantiateItem returns the page View itself as the
        // key object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the view is attached to the pager a few lines below.
        View view = layoutInflater.inflate(R.layout.camer_tutorial_items, null);
        // Registers the Crashlytics kit with Fabric each time a page is built.
        Fabric.with(view.getContext(), new Crashlytics());
        ImageView imageView = (ImageView) view.findViewById(R.id.imgeView);


        // Chooses the artwork set by language code; for example "fren" at position 3 shows
        // french[3]. An unmatched code leaves the ImageView empty.
        if (language.equals("eng")){
            imageView.setImageResource(english[position]);
        }
        else if (language.equals("chin")){
            imageView.setImageResource(chinese[position]);
        }
        else if (language.equals("fren")){
            imageView.setImageResource(french[position]);
        }
        else if (language.equals("swi")){
            imageView.setImageResource(swedish[position]);
        }
        else if (language.equals("turk")){
            imageView.setImageResource(turkish[position]);
        }


        // This cast assumes the adapter is only ever attached to a ViewPager.
        ViewPager vp = (ViewPager) container;
        vp.addView(view, 0);


        // The listener captures the final position, so each page's click always dispatches to the
        // target for that page.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedpage_position = position;


                // Every position follows the same pattern. In voice mode, speech input starts
                // whatever the target. In text mode, empty text shows a toast and stops; otherwise
                // the text goes to this position's target.
                if (position == 0) {
                    if (checkStatus.equals("Voice")) {
                        getSpeechInput();
                    } else {
                        // Read from the static field at tap time, so it reflects whatever the
                        // search box holds at that moment.
                        String speaking_Text = MainActivity.edtsearch.getText().toString();
                        if (speaking_Text.isEmpty()) {
                            Toast.makeText(context, "Please Enter Text ", Toast.LENGTH_SHORT).show();
                        } else {

                            // The encoded query is inserted twice in the search URL: in
                            // field-keywords and in the rh refinement parameter.
                            String encQuery = null;
                            try {
                                // URLEncoder does form encoding, so "red shoes & socks" becomes
                                // "red+shoes+%26+socks" and cannot break the query string.
                                encQuery = URLEncoder.encode(speaking_Text, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // If encoding failed, encQuery stays null and the string "null" is
                            // appended.
                            Uri uri = Uri.parse("https://www.amazon.com/s/ref=nb_sb_noss_1?url=search-alias%3Daps&field-keywords=" + encQuery + "&rh=i%3Aaps%2Ck%3A" + encQuery);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);

                        }
                    }
                }

                if (position == 1) {
                    if (checkStatus.equals("Voice")) {
                        getSpeechInput();
                    } else {
                        String speaking_Text = MainActivity.edtsearch.getText().toString();
                        if (speaking_Text.isEmpty()) {
                            Toast.makeText(context, "Please Enter Text ", Toast.LENGTH_SHORT).show();
                        } else {

                            String encQuery = null;
                            try {
                                encQuery = URLEncoder.encode(speaking_Text, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            // The same form-encoded text is placed in the q parameter of the
                            // search URL.
                            Uri uri = Uri.parse("https://www.bing.com/search?q=" + encQuery);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);


                        }
                    }
                }
                if (position == 2) {
                    if (checkStatus.equals("Voice")) {
                        getSpeechInput();
                    } else {
                        String speaking_Text = MainActivity.edtsearch.getText().toString();
                        if (speaking_Text.isEmpty()) {
                            Toast.makeText(context, "Please Enter Text ", Toast.LENGTH_SHORT).show();
                        } else {
                            // Unlike URLEncoder, Uri.encode turns a space into %20, so "coffee
                            // near me" becomes geo:0,0?q=coffee%20near%20me.
                            try {
                                // The text is encoded into a geo URI; the package
                                // restriction means that without the maps app startActivity throws
                                // ActivityNotFoundException, which is turned into a toast.
                                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(speaking_Text));
                                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                mapIntent.setPackage("com.google.android.apps.maps");
                                context.startActivity(mapIntent);
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(context, "Please install a Google Map application", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                if (position == 3) {
                    if (checkStatus.equals("Voice")) {
                        getSpeechInput();
                    } else {
                        String speaking_Text = MainActivity.edtsearch.getText().toString();
                        if (speaking_Text.isEmpty()) {
                            Toast.makeText(context, "Please Enter Text ", Toast.LENGTH_SHORT).show();
                        } else {

                            // A fixed web address used when the app is not installed, or when no
                            // page id is given.
                            String FACEBOOK_URL = "https://www.facebook.com/XXXXXXXXXX";
                            String FACEBOOK_PAGE_ID = speaking_Text;

                            Intent intent = null;
                            try {
                                // getPackageInfo throws NameNotFoundException when the package is
                                // not installed, which sends control to the catch block that opens
                                // the fixed web address instead.
                                int versionCode = context.getApplicationContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                                if (!FACEBOOK_PAGE_ID.isEmpty()) {
                                    Uri uri = Uri.parse("fb://page/" + FACEBOOK_PAGE_ID);
                                    intent = new Intent(Intent.ACTION_VIEW, uri);
                                    context.startActivity(intent);
                                } else if (versionCode >= 3002850 && !FACEBOOK_URL.isEmpty()) {
                                    Uri uri = Uri.parse("fb://facewebmodal/f?href=" + FACEBOOK_URL);
                                    intent = new Intent(Intent.ACTION_VIEW, uri);
                                    context.startActivity(intent);
                                } else {
                                    Uri uri = Uri.parse(FACEBOOK_URL);
                                    intent = new Intent(Intent.ACTION_VIEW, uri);
                                    context.startActivity(intent);
                                }
                            } catch (PackageManager.NameNotFoundException e) {

                                // ActivityNotFoundException is not caught in this block.
                                Uri uri = Uri.parse(FACEBOOK_URL);
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                if (position == 4) {
                    if (checkStatus.equals("Voice")) {
                        getSpeechInput();
                    } else {
                        String speaking_Text = MainActivity.edtsearch.getText().toString();
                        if (speaking_Text.isEmpty()) {
                            Toast.makeText(context, "Please Enter Text ", Toast.LENGTH_SHORT).show();
                        } else {

                            String encQuery = null;
                            try {
                                encQuery = URLEncoder.encode(speaking_Text, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // The encoded text goes after "#q=" in the URL fragment rather than in
                            // a query parameter.
                            Uri uri = Uri.parse("http://www.google.com/#q=" + encQuery);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }
                    }


                }

                if (position == 5) {
                    if (checkStatus.equals("Voice")) {
                        getSpeechInput();
                    } else {

                        String speaking_Text = MainActivity.edtsearch.getText().toString();
                        if (speaking_Text.isEmpty()) {
                            Toast.makeText(context, "Please Enter Text ", Toast.LENGTH_SHORT).show();
                        }
                        else{

                            // selectedpage_position was set to 5 at the start of this click, so
                            // this condition holds on this path.
                            if (selectedpage_position == 5) {
                                PackageManager pm = context.getPackageManager();
                                try {
                                    // Probes for the package with getPackageInfo before calling
                                    // setPackage, so a missing app ends in the catch block's toast
                                    // rather than an unresolved send.
                                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                                    waIntent.setType("text/plain");
                                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                                    //Check if package exists or not. If not then code
                                    //in catch block will be called
                                    waIntent.setPackage("com.whatsapp");


                                    waIntent.putExtra(Intent.EXTRA_TEXT, speaking_Text);
                                    // Because the package is already set, the chooser offers only
                                    // that app's share targets.
                                    context.startActivity(Intent.createChooser(waIntent, "Share with"));

                                } catch (PackageManager.NameNotFoundException e) {
                                    Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                                            .show();

                                }
                            }
                        }
                    }
                }

                if (position == 6) {
                    if (checkStatus.equals("Voice")) {
                        getSpeechInput();
                    } else {
                        String speaking_Text = MainActivity.edtsearch.getText().toString();
                        if (speaking_Text.isEmpty()) {
                            Toast.makeText(context, "Please Enter Text ", Toast.LENGTH_SHORT).show();
                        } else {

                            // A leading space is prepended, so "hello" is shared as " hello".
                            String tweetText = " " + speaking_Text;
                            Intent tweetIntent = new Intent(Intent.ACTION_SEND);
                            tweetIntent.putExtra(Intent.EXTRA_TEXT, tweetText);
                            tweetIntent.setType("text/plain");
                            PackageManager packManager = context.getPackageManager();
                            // Lists every activity that accepts plain-text ACTION_SEND. The loop
                            // takes the first one whose package name starts with the prefix and
                            // pins it with setClassName, so no chooser appears. If none matches, a
                            // toast is shown instead.
                            List<ResolveInfo> resolvedInfoList =
                                    packManager.queryIntentActivities(tweetIntent,
                                            PackageManager.MATCH_DEFAULT_ONLY);
                            boolean resolved = false;
                            for (ResolveInfo resolveInfo : resolvedInfoList) {
                                if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                                    tweetIntent.setClassName(resolveInfo.activityInfo.packageName,
                                            resolveInfo.activityInfo.name);
                                    resolved = true;
                                    break;
                                }
                            }
                            if (resolved) {
                                context.startActivity(tweetIntent);
                            } else {
                                Toast.makeText(context, "Twitter app isn't found", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                if (position == 7) {
                    if (checkStatus.equals("Voice")) {
                        getSpeechInput();
                    } else {

                        String speaking_Text = MainActivity.edtsearch.getText().toString();
                        if (speaking_Text.isEmpty()) {
                            Toast.makeText(context, "Please Enter Text ", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // ACTION_SEARCH is sent to the named package with the text in a
                                // "query" extra. If that package is absent, startActivity throws
                                // ActivityNotFoundException, which the catch turns into a toast.
                                Intent intent = new Intent(Intent.ACTION_SEARCH);
                                intent.setPackage("com.google.android.youtube");
                                intent.putExtra("query", speaking_Text);//search pass here
                                // FLAG_ACTIVITY_NEW_TASK lets the search start even when context
                                // is not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);

                            } catch (ActivityNotFoundException e) {
                                // not installed
                                Toast.makeText(context, "Please install a Youtube application", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }

                if (position == 8) {
                    if (checkStatus.equals("Voice")) {
                        getSpeechInput();
                    } else {
                        String speaking_Text = MainActivity.edtsearch.getText().toString();
                        if (speaking_Text.isEmpty()) {
                            Toast.makeText(context, "Please Enter Text ", Toast.LENGTH_SHORT).show();
                        } else {

                            try {
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse("market://search?q=" + Uri.encode(speaking_Text)));
                                context.startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "Please install a Play Store application", Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same View that instantiateItem added and returned for this position.
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }

    /**
     * Every branch builds a free-form recognizer Intent and differs only in EXTRA_LANGUAGE and in
     * the prompt and toast text. The resolveActivity check avoids launching when no recognizer is
     * installed and shows a toast instead.
     */
    public void getSpeechInput() {
        if (language.equals("eng")) {

            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Passes the device default Locale rather than a fixed language tag.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now ");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // Request code 1 identifies this recognition request when the result is delivered
                // to appCompatActivity.
                appCompatActivity.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(context.getApplicationContext(), "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show();
            }

        }

        else if(language.equals("chin")){


            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Locale.CHINESE.toLanguageTag() yields "zh", so Chinese recognition is requested
            // whatever the device locale is.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.CHINESE.toLanguageTag());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "现在说 ");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                appCompatActivity.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(context.getApplicationContext(), "您的设备不支持语音输入\n" +
                        "Nín de shèbèi bù zhīchí yǔyīn shūrù", Toast.LENGTH_SHORT).show();
            }

        }

        else if (language.equals("fren")){
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Locale.FRENCH.toLanguageTag() yields "fr", which fixes the recognition language to
            // French.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.FRENCH.toLanguageTag());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Parlez maintenant");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                appCompatActivity.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(context.getApplicationContext(), "Votre appareil ne prend pas en charge la saisie vocale", Toast.LENGTH_SHORT).show();
            }
        }

        else if (language.equals("swi")){
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Although the prompt is Swedish, recognition uses the device default locale, as in
            // the Turkish branch.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Prata nu");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                appCompatActivity.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(context.getApplicationContext(), "Din enhet stöder inte talinmatning\n", Toast.LENGTH_SHORT).show();
            }
        }

        else if (language.equals("turk")) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Şimdi konuş");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                appCompatActivity.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(context.getApplicationContext(), "Cihazınız Konuşma Girişini Desteklemiyor", Toast.LENGTH_SHORT).show();
            }
        }
            else {
                // Fallback for any unrecognized code, including the empty default; it behaves
                // exactly like the "eng" branch.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now ");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                appCompatActivity.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(context.getApplicationContext(), "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
