/*
 * Shows one recipe's detail screen. It reads a list position from the launching intent, gets a
 * RecipeViewModel for it through ViewModelFactory, and fills the bound layout when the observed
 * recipe arrives; it closes with an error toast if the position is missing or the recipe is null.
 * The favourite button switches the recipe's state through DataBaseHelperClass and updates its
 * icon. It also loads a banner and an interstitial ad, and a Handler task, posted in onResume and
 * removed in onPause, shows the interstitial on a timer that uses a shorter delay until the first
 * ad has been shown.
 */
package com.dravinix.chocolate.ui.details;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dravinix.chocolate.R;
import com.dravinix.chocolate.databinding.ActivityDetailBinding;
import com.dravinix.chocolate.helper.DataBaseHelperClass;
import com.dravinix.chocolate.model.recipes;
import com.dravinix.chocolate.utils.GlideApp;
import com.dravinix.chocolate.utils.UiUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class DetailActivity extends AppCompatActivity {
    /**
     * Intent extra key that the caller must set; when it is absent, the value falls back to
     * DEFAULT_POSITION and the activity closes.
     */
    public static final String EXTRA_POSITION = "extra_position";
    private static final int DEFAULT_POSITION = -1;
    /**
     * Created in onCreate by setContentView; setupToolbar, populateUI and the favourite handlers
     * all use it, so it must exist before they run.
     */
    private ActivityDetailBinding mBinding;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Created in onCreate before the recipe observer is registered; each favourite action creates
     * and opens the database again before using it.
     */
    private DataBaseHelperClass sqlite;

    /**
     * Fixed pool of phrases; each populateUI call picks one at random and adds it as a chip to the
     * flexbox.
     */
    private static String[] forWomen =
            {"الرضا يضيء الوجه.. الرفض يمنحه الجمال."
                    ,
                    "حسن الصورة جمال ظاهر، وحسن العقل جمال باطن.",
                    "امرأة جميلة هم اضافي.",
                    "الجمال يؤنس وحشة الروح.",
                    "تحب المرأة أن يتذكر يوم ميلادها بشرط أن ينسى عمرها.",
                    "تفضل المرأة فقد حبيبها على فقد جمالها، فإنه أيسر عندها أن تضيع من تحب، من أن يضيع ما يحب فيها.",
                    "أجمل ما في المرأة هو الصمت بمختلف أسبابه.",
                    "المرأة بعاطفتها، إنسان يفوق الإنسان.",
                    "من قال أن المرأة ليس لها رأي.. المرأة لها كل يوم رأي جديد.",
                    "وراء كل رجل عظيم إمرأة عظيمة.",
                    "المرأة أحلى هدية خصّ الله بها الرجل.",
                    "يختبر الذهب بالنار وتختبر المرأة بالذهب ويختبر الرجل بالمرأة.",
                    "العالم بلا امرأة.. كعين بلا بؤبؤها.. كحديقة بلا أزهار.. كالشمس بلا أشعة.",
                    "لا توجد جوهرة في العالم أكثر قيمة من امرأة تنزه نفسها مما يعاب.",
                    "الجمال يروق العينين، والرقة تسحر النفس. "," في كيف تتصرف، وليس كيف تتجمل. ","للجمال شروط كثيرة أهمها الابتسامة.","إذا صادف الإنسان شيئاً جميلاً مفرطاً في الجمال رغب في البكاء.","الجميلة ليست طيبة دائماً ولكن الطيبة دائماً جميلة. ","يمكنك أن تصنع الجمال حتى من الحجارة التي توضع لك عثرة في الطريق. ","الجمال يوقظ الروح للعمل.","الشعر الطويل والغمازه من مكملات جمال الانثى.","الأنثى كالزجاجه تعكس لك جمال الحياة.","وجمال تراه العيون ..ولا تشعر به القلوب ","جمالك يعرّي البلاغة، يطلق سراح الصمت، يمنح الكلمات أجنحة.","وعلى عرش السكرات يتراقص القلم بهذيان يراودهُ جمالك ي جميلتي.","جمالُك يسبي القلوب وكم أسرت بهيبتك النّاظرين.","الوُرد ياخذ من اوصافك جمال ولا الورد لالمح جمّالك ذبل.","أنت جميلة مثل صباح عيد دافئ يجمع الحلويات.","آنت جّميلةّ للحد الذي لآ حًد له.","أنت جمالك من خيال ولا الخيّال يكملك.","في  جمالك  من يلوم الشعر لو حس بقصور أو تعثر بين حسنك والعيون.","كٓ آغنية جميلة انت عندما اشعر بالضيق آتصل كي اسمعك كل صباح.","جميلةُ أنت ولازلت جميلة، ف كما كُنت لاتتغيّري ولا تُغيّرك الأيام مازلت هُنا في قلبي.","اطالع جمالك وعيني تشوف ولا شفت مثلك في عيني محال.","أحياناً يكون جمالك في أنك لا تشبههم فلا تخجل بتفرّدك.","جمالك أقتبسُ منهُ إبتسامتي.","حتى القصايد في حسنك إحتارت لا شعر ولا غزل يرضي جمالك."};


    /**
     * Delay in milliseconds between interstitial attempts after an ad has been shown: 120000 ms is
     * 2 minutes.
     */
    private int delayMillis = 120000;
    /**
     * Delay in milliseconds used until the first interstitial has been shown: 30000 ms is 30
     * seconds.
     */
    private int StartdelayMillis = 30000;

    /**
     * Stays true until showAddTask actually shows an ad; onResume and the task read it to choose
     * between the two delays.
     */
    private boolean FirstTime = true;

    /**
     * Built when the activity object is constructed on the main thread, so showAddTask runs on the
     * UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Task which runs at scheduled delayMillis
     */
    Runnable showAddTask = new Runnable() {
        @Override
        public void run() {
            // Shows only an ad that has finished loading; otherwise this round is skipped but the
            // task still reschedules itself. Once an ad has been shown, the longer delay
            // applies.
            if ((mInterstitialAd != null) && mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();
                FirstTime = false;
            }
            // Trace: resumed at 0 s with no ad loaded by 30 s, so the task retries at 60 s; if the
            // ad is loaded then, it is shown and the next attempt comes at 180 s.
            if (FirstTime){

                handler.postDelayed(this, StartdelayMillis);
            }else {

                handler.postDelayed(this, delayMillis);
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_detail);

        Intent intent = getIntent();
        if (intent == null) {
            closeOnError();
        }


        // A missing extra yields -1 and is caught just below, while 0 remains a valid position.
        int position = intent.getIntExtra(EXTRA_POSITION, DEFAULT_POSITION);
        if (position == DEFAULT_POSITION) {
            // EXTRA_POSITION not found in intent
            closeOnError();
            return;
        }
        // AdMob is initialized with the app id from resources before any ad request is built.
        MobileAds.initialize(this,
                getString(R.string.admob_app_id));


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // An interstitial can be shown only once per load, so reloading on each close lets later
        // timer rounds find a loaded ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });



        // The database helper is given the application context rather than the activity.
        sqlite = new DataBaseHelperClass(getApplicationContext());

        // Set up the toolbar.
        setupToolbar();

        // Obtain ViewModel from ViewModelProviders, using this as LifecycleOwner.
        RecipeViewModel viewModel = obtainViewModel(this, position);

        // The LiveData observer is bound to this activity's lifecycle, so it only gets updates
        // while the activity is active. Every non-null update runs populateUI again, and a null
        // recipe closes the screen.
        viewModel.getRecipe().observe(this, new Observer<recipes>() {
            @Override
            public void onChanged(@Nullable recipes recipe) {
                if (recipe != null) populateUI(recipe);
                else {
                    closeOnError();
                }
            }
        });
    }

    /**
     * Displays an error message and closes this Activity.
     */
    private void closeOnError() {
        // The toast is still shown after finish(), so the message appears over the previous
        // screen.
        finish();
        Toast.makeText(this, R.string.detail_error_message, Toast.LENGTH_SHORT).show();
    }




    /**
     * Obtains the ViewModel from the given FragmentActivity.
     *
     * @param activity The activity that owns the view model
     * @param recipeId The position of the recipe passed with the intent.
     */
    private RecipeViewModel obtainViewModel(FragmentActivity activity, int recipeId) {
        // ViewModelProviders keeps one RecipeViewModel per activity across configuration changes,
        // so the factory, with the application and position, is used only when none exists yet.
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication(), recipeId);
        return ViewModelProviders.of(activity, factory).get(RecipeViewModel.class);
    }

    /**
     * Sets up the toolbar.
     */
    private void setupToolbar() {
        // The binding's toolbar becomes the action bar; its up arrow is handled by
        // onSupportNavigateUp.
        setSupportActionBar(mBinding.toolbar);
        // Up button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // hide title
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }
    }

    /**
     * Removes the recipe from favourites.
     */
    private void removeFavourite(final recipes recipe) {

        try{
            // The database is created and opened on every removal; an exception here is logged and
            // the confirmation dialog is not shown.
            sqlite.createDataBase();
            sqlite.openDataBase();
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("هل انت متأكد?")
                    .setContentText("سيتم ازاله هذه الوصفة من المفضلة!")
                    .setCancelText("الغاء")
                    .setConfirmText("ازالة")
                    .showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // The row is deleted only on confirm; cancelling leaves the database,
                            // the flag and the icon as they were.
                            sqlite.deleteFavourite(recipe.getRecipes_id());
                            recipe.setIsfavourite(false);
                            sDialog.cancel();


                            mBinding.favourite.hide();
                            // The outline icon matches the isfavourite flag, which was just set to
                            // false.
                            mBinding.favourite.setImageResource(R.drawable.ic_favorite_outline);
                            mBinding.favourite.show();

                        }
                    })
                    .show();
        } catch (Exception exception) {
            Log.e("Exception ", "Exception " + exception);
        }


    }

    /**
     * Adds the recipe to favourites.
     */
    private void addFavourite(final recipes recipe) {
        try{
            sqlite.createDataBase();
            sqlite.openDataBase();
            // Unlike removal, adding needs no confirmation, and the in-memory flag is set only
            // after the insert call returns.
            sqlite.addTofavorite(recipe.getRecipes_id());
            recipe.setIsfavourite(true);
        } catch (Exception exception) {
            Log.e("Exception ", "Exception " + exception);
        }

    }

    /**
     * Populates the UI with the recipe.
     */
    private void populateUI(final recipes recipe) {
        // Set favourite
        int favouriteRes = (recipe.isFavourite() ? R.drawable.ic_favorite
                : R.drawable.ic_favorite_outline);
        // The icon reflects the state at populate time, but the click listener reads
        // recipe.isFavourite() on each click, so repeated taps follow the flag that addFavourite
        // and removeFavourite update.
        mBinding.favourite.setImageResource(favouriteRes);
        mBinding.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recipe.isFavourite()) {
                    removeFavourite(recipe);

                } else {
                    addFavourite(recipe);
                    mBinding.favourite.hide();
                    mBinding.favourite.setImageResource(R.drawable.ic_favorite);
                    mBinding.favourite.show();
                }
            }
        });

        // Set image
        int image = this.getResources().getIdentifier(recipe.getImage(), "drawable", this.getPackageName());

        // Glide shows the grey colour as a placeholder until the recipe image is loaded into
        // imageRecipe.
        GlideApp.with(this)
                .load(image)
                .placeholder(R.color.md_grey_200)
                .into(mBinding.imageRecipe);

        // Set recipe name
        mBinding.textRecipeName.setText(recipe.getRecipe_name());

        // Set recipe origin
        String origin = "";
        if (origin.isEmpty()) {
            mBinding.textOrigin.setVisibility(View.GONE);
        } else {
            UiUtils.setTextViewDrawableColor(this, mBinding.textOrigin, R.color.text_black_54);
            mBinding.textOrigin.setText(origin);
        }

        TextView tagTv = new TextView(this);
        tagTv.setGravity(Gravity.CENTER);
        // nextInt(length) returns an index from 0 to length - 1, so any phrase in the pool can be
        // chosen.
        tagTv.setText(DetailActivity.forWomen[new Random().nextInt(DetailActivity.forWomen.length)]);
        tagTv.setBackground(ContextCompat.getDrawable(this, R.drawable.chip_shape));
        TextViewCompat.setTextAppearance(tagTv, R.style.Chips);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 8, 8);
        tagTv.setLayoutParams(params);

        // The chip is appended without clearing the flexbox, so each observer update adds one more
        // chip.
        mBinding.flexbox.addView(tagTv);


        // Set description label
        UiUtils.setTextViewDrawableColor(this, mBinding.textView3, R.color.text_black_54);

        // The Html.fromHtml overload that takes a flag exists only from API 24 (N); older devices
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.descriptionTv.setText(Html.fromHtml(recipe.getSteps(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            mBinding.descriptionTv.setText(Html.fromHtml(recipe.getSteps()));
        }

        // Set ingredients label
        UiUtils.setTextViewDrawableColor(this, mBinding.textView4, R.color.text_black_54);

        // Hide descriptionParent if empty
        int descriptionVisibility = (!TextUtils.isEmpty(recipe.getSteps())) ? View.VISIBLE : View.GONE;
        mBinding.descriptionParent.setVisibility(descriptionVisibility);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.ingredientsTv
                    .setText(Html.fromHtml(recipe.getIngredients(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            mBinding.ingredientsTv
                    .setText(Html.fromHtml(recipe.getIngredients()));
        }

        // Applies pending binding changes now rather than on the next frame.
        mBinding.executePendingBindings();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // go to previous screen when app icon in action bar is clicked
        this.onBackPressed();
        // Returning true marks the up navigation as handled.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume restarts the full delay instead of continuing the time left before the
        // pause.
        if (FirstTime){

            handler.postDelayed(showAddTask, StartdelayMillis);
        }else {

            handler.postDelayed(showAddTask, delayMillis);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the task stops ads from being shown while the activity is paused and avoids a
        // second copy being posted on the next resume.
        handler.removeCallbacks(showAddTask);
    }


}
