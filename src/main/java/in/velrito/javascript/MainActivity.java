/*
 * Runs the app's main screen: a toolbar with a navigation drawer, a two-tab pager of lesson
 * categories and code snippets, a search box fed from a raw text resource, and a first-run policy
 * dialog. onCreate wires these in a fixed order: layout and toolbar, then initComponent builds the
 * pager and its tabs, then the policy check reads IS_FIRST_RUN from default shared preferences,
 * then the drawer, the navigation listener, the launch extras and the notification channel. Both
 * tab fragments build hard-coded lists that pair titles with local asset pages. Search
 * suggestions, drawer entries and launch extras all lead elsewhere by starting another activity
 * that carries a url or level extra. The pager adapter keeps fragments and titles in two parallel
 * lists that must stay the same length.
 */
package in.velrito.javascript;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import in.velrito.javascript.databinding.FragmentExpandListBinding;
import in.velrito.javascript.databinding.FragmentListBinding;
import in.velrito.javascript.searchfeature.SearchAdapter;
import in.velrito.javascript.searchfeature.SearchItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own drawer item listener, which is why onCreate passes this to
 * setNavigationItemSelectedListener; onNavigationItemSelected below is the callback that receives
 * the taps.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the activity itself as an explicit Context for the first-run dialog builder; it is the
     * same object as MainActivity.this.
     */
    final Context context = this;


    /**
     * view_pager and tab_layout are looked up once in initComponent; the tab strip is bound to
     * this pager, so each pager page gets exactly one tab, in adapter order.
     */
    private ViewPager view_pager;
    private TabLayout tab_layout;
    /**
     * Kept as a field so the adapter that supplies the pager's pages and titles is still reachable
     * after setupViewPager returns.
     */
    private SectionsPagerAdapter viewPagerAdapter;
    /**
     * Channel id used on API 26 and later; a notification posted to this channel must use the same
     * string, and changing it would register a second channel rather than alter the first.
     */
    private static final String CHANNEL_ID = "1001";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because every findViewById below, including those inside initComponent,
        // returns null until this layout is inflated.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the action bar, so onCreateOptionsMenu inflates the search and
        // favourite items into it.
        setSupportActionBar(toolbar);


        // The pager and tabs are built before the policy check, so the content is already in place
        // underneath the first-run dialog.
        initComponent();
        // The editor is created up front and captured by the AGREE listener, which is why both
        // locals are final.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // A missing key reads as true, so a fresh install or cleared app data counts as a first
        // run; only the AGREE button ever stores false.
        Boolean isFirstRun = sharedPreferences.getBoolean("IS_FIRST_RUN", true);

        // When the flag is false the whole dialog is skipped, so once AGREE has been pressed the
        // notice never shows again on this install.
        if (isFirstRun) {
            // Shown until the user agrees to the privacy policy


            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Policy Notice");
            builder.setMessage("By Using This Application, You Agree to Our Privacy Policy.");
            builder.setIcon(R.drawable.ic_check_circle_black_24dp);
            // Non-cancelable: the back key and taps outside the dialog cannot dismiss it, so the
            // user has to press one of the three buttons.
            builder.setCancelable(false);

            // Persists the agreement with commit, which writes synchronously before the dialog is
            // dismissed, so the stored flag survives even if the process ends right afterwards.
            builder.setPositiveButton("AGREE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    editor.putBoolean("IS_FIRST_RUN", false);
                    editor.commit();
                    dialog.dismiss();
                }
            });
            // Stores true again, the same as the default, through a fresh editor, then routes
            // through the back handling; the flag stays true, so the notice is shown again the
            // next time onCreate runs.
            builder.setNegativeButton("DENY", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_FIRST_RUN", true);
                    editor.commit();
                    dialog.dismiss();
                    // Goes through the override below, which closes an open drawer first and
                    // otherwise falls to the default back handling; the dialog is dismissed
                    // beforehand so it does not outlive the screen.
                    MainActivity.this.onBackPressed();
                }
            });

            // Opens the policy page in InformationActivity through the level extra. Pressing any
            // AlertDialog button also dismisses the dialog, so on return the notice is gone for
            // now; IS_FIRST_RUN is still true, so it reappears on the next onCreate.
            builder.setNeutralButton("PRIVACY POLICY", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent=new Intent(MainActivity.this,InformationActivity.class);
                    // The drawer's privacy_policy entry sends the same extra key with the same
                    // address.
                    intent.putExtra("level","http://privacyhost.example/privacy_policy.htm");
                    startActivity(intent);

                }
            });

            // create and show the alert dialog
            AlertDialog dialog = builder.create();
            // show returns at once; the rest of onCreate keeps running while the dialog sits on
            // top.
            dialog.show();


        }


        CardView card = findViewById(R.id.upgrade_card);
        // Set visible on every create, whatever initial visibility the layout gives this card.
        card.setVisibility(View.VISIBLE);



        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button and animates its icon; the
        // two strings are the accessibility descriptions for the open and closed states.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as a drawer listener lets it follow drags and open or close
        // events; without it the icon would not change as the drawer moves.
        drawer.addDrawerListener(toggle);
        // syncState aligns the icon with the drawer's current state, for example after a restore
        // where the drawer comes back already open.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Scans the launch extras for the key "1"; every other key is ignored. getString yields
        // null when that key holds a non-String value, and DetailActivity then receives a null
        // url. Example: extras {"1": "page.htm"} start DetailActivity with url "page.htm" on top
        // of this screen.
        if (getIntent().getExtras() != null)
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);

                if (key.equals("1")) {
                    Intent intent = new Intent(this, DetailActivity.class);
                    intent.putExtra("url", value);
                    startActivity(intent);
                }
            }


        // Runs on every create; registering an id that already exists creates no duplicate and
        // keeps the importance the user may have changed.
        createNotificationChannel();
    }

    private void initComponent() {
        // Both views come from activity_main, so setContentView must already have run;
        // initComponent is only called from onCreate after it.
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // The adapter has to be attached before setupWithViewPager, which builds one tab per
        // adapter page from getPageTitle; without pages there would be no tabs and the getTabAt
        // calls below would return null.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);


        // tab icon
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        // Indices 0 and 1 exist only because setupViewPager adds exactly two pages; adding or
        // removing a page means updating these icon lines too.
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_code);


        // Initial tints: page 0 is the pager's starting page, so its icon starts white and the
        // other starts grey_20. SRC_IN recolours every opaque pixel of the icon, keeping only its
        // shape.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Keeps the tints in step with selection: the newly selected tab turns white and the one
        // left behind turns grey_20, so exactly one icon is white at a time.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting the current tab needs no change, because its icon is already white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Page order here fixes tab order: "Concepts" at position 0 and "Codes" at position 1,
     * matching the icon indices in initComponent. Each fragment comes from its static newInstance
     * factory, which attaches an empty argument bundle.
     */
    private void setupViewPager(ViewPager pager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(ExpandListFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Codes");
        pager.setAdapter(viewPagerAdapter);

    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            // IMPORTANCE_DEFAULT lets notifications on this channel make sound; once the channel
            // exists, the user's own settings for it take precedence over this value.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Name and description come from string resources, so they can be translated; they are
            // what the system shows for this channel in its notification settings.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Back first closes an open drawer on the START edge, the same drawer the toggle controls;
     * only when it is already closed does the default handling run. The DENY button in the
     * first-run dialog also lands here.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called when the action bar menu is built and again whenever it is invalidated; each call
     * re-reads the search file and builds a new adapter.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The cast needs the action_search item's action view to be an AppCompat SearchView; any
        // other view type declared in the menu resource throws ClassCastException here.
        final SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();


        // search_src_text is the SearchView's internal text field, an AutoCompleteTextView, so a
        // suggestion adapter can be set on it directly instead of going through a query listener.
        final AutoCompleteTextView autoCompleteTextView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

// Customize dropdown background color
        autoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));

// Customize autoCompleteTextView Text Color
        autoCompleteTextView.setTextColor(Color.RED);
        // Red typed text and grey hint text, on the white dropdown background set just above.
        autoCompleteTextView.setHintTextColor(Color.GRAY);

        // Reads the whole raw search file on the main thread every time the menu is created; an
        // empty list still yields a working field with no suggestions.
        List<SearchItem> listSearch = loadSearchItemsFromRaw(MainActivity.this);

        SearchAdapter adapter = new SearchAdapter(MainActivity.this, listSearch);
        autoCompleteTextView.setAdapter(adapter);
        // With a threshold of 1 the dropdown starts after the first typed character; the widget's
        // default waits for two.
        autoCompleteTextView.setThreshold(1);

        // Set OnItemClickListener
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the dropdown and is resolved through the same adapter,
                // so it matches whatever list the adapter currently shows; the null check skips a
                // position with no item behind it.
                SearchItem selectedItem = (SearchItem) adapter.getItem(position);
                if (selectedItem != null) {
                    Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
                    // DetailActivity gets the item's url under url and its title under value; the
                    // launch-extra path in onCreate sends only url.
                    intent.putExtra("url", selectedItem.getUrl());
                    intent.putExtra("value", selectedItem.getTitle());

                    startActivity(intent);
                }
            }
        });
        // Returning true tells the framework to display the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_favorite) {
            Intent intent = new Intent(MainActivity.this, BookmarkActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_camera) {
            // Each ACTION_VIEW branch relies on an installed app able to open the address;
            // startActivity throws ActivityNotFoundException when none exists.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.tutorialapps.example"));
            startActivity(intent);
        } else if (id == R.id.nav_gallery) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/tutorialappsPage/"));
            startActivity(intent);
        } else if (id == R.id.nav_slideshow) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=TutorialApps"));
            startActivity(intent);
        } else if (id == R.id.nav_manage) {
            // The address comes from the pro_url string resource, so it can change without code
            // edits; short_url and long_url below work the same way.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.pro_url)));
            startActivity(intent);
        } else if (id == R.id.nav_share) {
            // Builds a plain-text share message that names the app and appends the short_url link;
            // the chooser makes the system show the app picker every time instead of a remembered
            // default.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, " Hey,Get the" + getString(R.string.app_name) + " App on Google Play, To download " + getString(R.string.short_url));
            intent.setType("text/plain");

            startActivity(Intent.createChooser(intent, "Share with"));

        } else if (id == R.id.nav_send) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.long_url)));
            startActivity(intent);
        } else if (id == R.id.nav_feedback) {
            // ACTION_SENDTO with a mailto URI limits handlers to email apps; the subject combines
            // the app name and the app_version string, both from resources.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto: contact@tutorialapps.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + getString(R.string.app_name) + " : " + getString(R.string.app_version));
            startActivity(Intent.createChooser(intent, "Send feedback"));
        } else if (id == R.id.terms_of_use) {
            // Terms of use, FAQ and privacy policy all go to InformationActivity with the page
            // address in the level extra, keeping them inside the app instead of an external
            // browser.
            Intent intent = new Intent(this, InformationActivity.class);
            intent.putExtra("level", "http://tutorialapps.example/tac.htm");
            startActivity(intent);
        } else if (id == R.id.faq) {
            Intent intent = new Intent(this, InformationActivity.class);
            intent.putExtra("level", "http://tutorialapps.example/app_faq.html");
            startActivity(intent);
        } else if (id == R.id.privacy_policy) {
            Intent intent = new Intent(this, InformationActivity.class);
            intent.putExtra("level", "http://privacyhost.example/privacy_policy.htm");
            startActivity(intent);
        }

        // The drawer is closed after every branch, including ids that match nothing, and returning
        // true marks the tapped item as selected in the navigation view.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Feeds the pager from two parallel lists: index i of mFragmentList is page i and index i of
     * mFragmentTitleList is that page's tab title. addFragment is the only writer and appends to
     * both, so the lists stay equal in length. Pages added after setAdapter would not appear until
     * notifyDataSetChanged. As a FragmentPagerAdapter it keeps each page's fragment in the manager
     * once created instead of destroying it when off screen.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Called only when the fragment manager has no fragment yet for that position; a position
         * at or past getCount throws IndexOutOfBoundsException.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count equals the number of addFragment calls, two as set up in
            // setupViewPager.
            return mFragmentList.size();
        }

        /**
         * Appends the fragment and its title together, so positions follow call order; calling it
         * twice with the same fragment would list it on two pages.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        /**
         * Read by TabLayout.setupWithViewPager to label each tab; the position must be below
         * getCount, like getItem.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Static nested class, so the system can recreate it without a MainActivity instance. Builds a
     * fixed two-level table of contents: each category carries a title, a one-line description, an
     * icon drawable and an ordered map from topic title to a local asset page, and the list of
     * categories goes to a CategoryAdapter on the RecyclerView.
     */
    public static class ExpandListFragment extends Fragment {

        /**
         * Valid only between onCreateView and onDestroyView; it is set to null in onDestroyView,
         * so it must not be used outside that window.
         */
        private FragmentExpandListBinding binding;
        private RecyclerView recyclerView;
        private CategoryAdapter adapter;
        private List<Category> categoryList;

        /**
         * Attaches an empty argument bundle, so getArguments returns a non-null Bundle inside the
         * fragment.
         */
        public static ExpandListFragment newInstance() {
            ExpandListFragment fragment = new ExpandListFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToParent is false because the fragment manager adds the returned root to
            // container itself; passing true would try to add the view a second time.
            binding = FragmentExpandListBinding.inflate(inflater, container, false);
            View root = binding.getRoot();

            // Initialize the RecyclerView and set up the adapter
            recyclerView = binding.recyclerView;

            // Prepare the list of categories with subcategories
            List<Category> categoryList = new ArrayList<>();

            // Beginner Level
            Map<String, String> beginnerSubcategories = new LinkedHashMap<>();

            // LinkedHashMap keeps insertion order, so topics are listed in the order they are put;
            // a repeated title would replace the earlier page address but keep the original
            // position. Addresses with the android_asset prefix point at files in the app's assets
            // folder.
            beginnerSubcategories.put("JavaScript \u2013 Overview", "file:///android_asset/1.htm");
            beginnerSubcategories.put("What is JavaScript?", "file:///android_asset/js1/1.htm");
            beginnerSubcategories.put("Enabling JavaScript in Browsers", "file:///android_asset/3.htm");
            beginnerSubcategories.put("JavaScript \u2013 Syntax", "file:///android_asset/2.htm");
            beginnerSubcategories.put("JavaScript : Placement in.html File", "file:///android_asset/4.htm");
            // Categories appear in the order they are added to the list; this first one holds the
            // introductory topics.
            categoryList.add(new Category("Getting Started & Setup", "Kick off with JS basics, setup, and where code lives.", R.drawable.category_icon_1, beginnerSubcategories));

            // Variables, Types & Operators
            Map<String, String> variablesSubcategories = new LinkedHashMap<>();

            variablesSubcategories.put("JavaScript \u2013 Variables", "file:///android_asset/5.htm");
            variablesSubcategories.put("Values, Types, and Operators", "file:///android_asset/js1/2.htm");
            variablesSubcategories.put("JavaScript \u2013 Operators", "file:///android_asset/6.htm");
            variablesSubcategories.put("Logical operators", "file:///android_asset/js1/4.htm");
            variablesSubcategories.put("JavaScript : Void Keyword", "file:///android_asset/18.htm");
            categoryList.add(new Category("Variables, Types & Operators", "Understand primitives, coercion, and operator mechanics.", R.drawable.category_icon_2, variablesSubcategories));

            // Control Flow & Loops
            Map<String, String> controlFlowSubcategories = new LinkedHashMap<>();

            controlFlowSubcategories.put("JavaScript : if...else Statement", "file:///android_asset/7.htm");
            controlFlowSubcategories.put("JavaScript : Switch Case", "file:///android_asset/8.htm");
            // Titles are map keys, so each must be unique within its category; the two switch
            // topics here differ in wording and point at different pages.
            controlFlowSubcategories.put("Dispatching on a value with switch", "file:///android_asset/js1/8.htm");
            controlFlowSubcategories.put("Control flow", "file:///android_asset/js1/6.htm");
            controlFlowSubcategories.put("JavaScript : For Loop", "file:///android_asset/10.htm");
            controlFlowSubcategories.put("JavaScript : While Loops", "file:///android_asset/9.htm");
            controlFlowSubcategories.put("JavaScript for...in loop", "file:///android_asset/11.htm");
            controlFlowSubcategories.put("JavaScript : Loop Control", "file:///android_asset/12.htm");
            controlFlowSubcategories.put("Indenting Code", "file:///android_asset/js1/7.htm");
            controlFlowSubcategories.put("Program Structure", "file:///android_asset/js1/5.htm");
            categoryList.add(new Category("Control Flow & Loops", "Master branching, iteration, and readable structure.", R.drawable.category_icon_3, controlFlowSubcategories));

            // Functions & Scope
            Map<String, String> functionsSubcategories = new LinkedHashMap<>();

            functionsSubcategories.put("JavaScript \u2013 Functions", "file:///android_asset/13.htm");
            functionsSubcategories.put("Functions", "file:///android_asset/js1/9.htm");
            functionsSubcategories.put("Functions as values", "file:///android_asset/js1/10.htm");
            functionsSubcategories.put("Methods", "file:///android_asset/js1/13.htm");
            functionsSubcategories.put("Rest parameters", "file:///android_asset/js1/15.htm");
            // Topics in one category can come from different asset folders: the root, js1 and js2
            // pages are mixed freely, and only the address decides which page opens.
            functionsSubcategories.put("Rest parameters and spread operator", "file:///android_asset/js2/10.htm");
            functionsSubcategories.put("Nested functions", "file:///android_asset/js2/12.htm");
            functionsSubcategories.put("Closure", "file:///android_asset/js2/11.htm");
            functionsSubcategories.put("Higher:Order Functions", "file:///android_asset/js1/16.htm");
            categoryList.add(new Category("Functions & Scope (Core)", "Functions, closures, parameters, and first-class patterns.", R.drawable.category_icon_4, functionsSubcategories));

            // Advanced Functions & Runtime
            Map<String, String> advancedFunctionsSubcategories = new LinkedHashMap<>();

            advancedFunctionsSubcategories.put("Recursion", "file:///android_asset/js1/11.htm");
            advancedFunctionsSubcategories.put("Recursion and stack", "file:///android_asset/js2/6.htm");
            advancedFunctionsSubcategories.put("Recursive traversals", "file:///android_asset/js2/8.htm");
            advancedFunctionsSubcategories.put("Recursive structures", "file:///android_asset/js2/9.htm");
            advancedFunctionsSubcategories.put("Function object, NFE", "file:///android_asset/js2/14.htm");
            advancedFunctionsSubcategories.put("The new Function syntax", "file:///android_asset/js2/15.htm");
            advancedFunctionsSubcategories.put("Decorators and forwarding, call/apply", "file:///android_asset/js2/17.htm");
            advancedFunctionsSubcategories.put("The execution context and stack", "file:///android_asset/js2/7.htm");
            advancedFunctionsSubcategories.put("Global object", "file:///android_asset/js2/13.htm");
            advancedFunctionsSubcategories.put("Scheduling: setTimeout and setInterval", "file:///android_asset/js2/16.htm");
            categoryList.add(new Category("Advanced Functions & Runtime", "Deep dive into call stacks, contexts, and function internals.", R.drawable.category_icon_5, advancedFunctionsSubcategories));

            // Objects, Classes & OOP
            Map<String, String> objectsSubcategories = new LinkedHashMap<>();

            objectsSubcategories.put("JavaScript : Objects Overview", "file:///android_asset/20.htm");
            objectsSubcategories.put("Data Structures: Objects and Arrays", "file:///android_asset/js1/12.htm");
            objectsSubcategories.put("The Secret Life of Objects", "file:///android_asset/js1/18.htm");
            objectsSubcategories.put("Classes", "file:///android_asset/js1/19.htm");
            objectsSubcategories.put("Inheritance", "file:///android_asset/js1/21.htm");
            objectsSubcategories.put("Symbols", "file:///android_asset/js1/20.htm");
            objectsSubcategories.put("Composability", "file:///android_asset/js1/17.htm");
            categoryList.add(new Category("Objects, Classes & OOP", "Model data with objects, classes, inheritance, and symbols.", R.drawable.category_icon_6, objectsSubcategories));

            // Built-in Objects & Standard Library
            Map<String, String> builtInSubcategories = new LinkedHashMap<>();

            builtInSubcategories.put("JavaScript : The Number Object", "file:///android_asset/21.htm");
            builtInSubcategories.put("JavaScript : The Boolean Object", "file:///android_asset/22.htm");
            builtInSubcategories.put("JavaScript : The Strings Object", "file:///android_asset/23.htm");
            // The short title "Strings" sits beside the longer "The Strings Object" title; both
            // are separate keys pointing at two different pages.
            builtInSubcategories.put("Strings", "file:///android_asset/js1/3.htm");
            builtInSubcategories.put("JavaScript : The Arrays Object", "file:///android_asset/24.htm");
            builtInSubcategories.put("JavaScript : The Date Object", "file:///android_asset/25.htm");
            builtInSubcategories.put("JavaScript : The Math Object", "file:///android_asset/26.htm");
            categoryList.add(new Category("Built-in Objects & Standard Library", "Work confidently with core JS objects and utilities.", R.drawable.category_icon_7, builtInSubcategories));

            // DOM, Events & Forms
            Map<String, String> domSubcategories = new LinkedHashMap<>();

            domSubcategories.put("JavaScript : Document Object Model or DOM", "file:///android_asset/28.htm");
            domSubcategories.put("JavaScript \u2013 Events", "file:///android_asset/14.htm");
            domSubcategories.put("JavaScript : Form Validation", "file:///android_asset/30.htm");
            domSubcategories.put("JavaScript : Image Map", "file:///android_asset/34.htm");
            domSubcategories.put("Writing a web app with .dom", "file:///android_asset/js2/5.htm");
            categoryList.add(new Category("DOM, Events & Forms", "Manipulate the DOM, handle events, and validate inputs.", R.drawable.category_icon_8, domSubcategories));

            // Browser APIs & UX
            Map<String, String> browserSubcategories = new LinkedHashMap<>();

            browserSubcategories.put("JavaScript : Dialog Boxes", "file:///android_asset/17.htm");
            browserSubcategories.put("JavaScript : Page Redirection", "file:///android_asset/16.htm");
            browserSubcategories.put("JavaScript : Page Printing", "file:///android_asset/19.htm");
            browserSubcategories.put("JavaScript : Browsers Compatibility", "file:///android_asset/35.htm");
            browserSubcategories.put("JavaScript and Cookies", "file:///android_asset/15.htm");
            categoryList.add(new Category("Browser APIs & UX", "User prompts, navigation, printing, compatibility, and cookies.", R.drawable.category_icon_9, browserSubcategories));

            // Multimedia, Animation & Graphics
            Map<String, String> multimediaSubcategories = new LinkedHashMap<>();

            multimediaSubcategories.put("JavaScript \u2013 Multimedia", "file:///android_asset/32.htm");
            multimediaSubcategories.put("JavaScript \u2013 Animation", "file:///android_asset/31.htm");
            // A category may hold as few as two topics, as here and in the modules category below.
            categoryList.add(new Category("Multimedia, Animation & Graphics", "Audio/video handling and animation essentials.", R.drawable.category_icon_10, multimediaSubcategories));

            // Errors, Debugging & Quality
            Map<String, String> debuggingSubcategories = new LinkedHashMap<>();

            debuggingSubcategories.put("JavaScript : Errors & Exceptions Handling", "file:///android_asset/29.htm");
            debuggingSubcategories.put("JavaScript \u2013 Debugging", "file:///android_asset/33.htm");
            debuggingSubcategories.put("Bugs and Errors", "file:///android_asset/js1/24.htm");
            debuggingSubcategories.put("Debugging", "file:///android_asset/js1/25.htm");
            debuggingSubcategories.put("Selective catching", "file:///android_asset/js1/26.htm");
            categoryList.add(new Category("Errors, Debugging & Quality", "Track down problems and handle failures gracefully.", R.drawable.category_icon_11, debuggingSubcategories));

            // Regular Expressions Deep Dive
            Map<String, String> regexSubcategories = new LinkedHashMap<>();

            regexSubcategories.put("Regular Expressions and RegExp Object", "file:///android_asset/27.htm");
            regexSubcategories.put("Regular Expressions", "file:///android_asset/js1/27.htm");
            regexSubcategories.put("Matches and groups", "file:///android_asset/js1/28.htm");
            regexSubcategories.put("The mechanics of matching", "file:///android_asset/js1/29.htm");
            regexSubcategories.put("Dynamically creating Reg Exp objects", "file:///android_asset/js1/30.htm");
            regexSubcategories.put("International characters", "file:///android_asset/js1/31.htm");
            categoryList.add(new Category("Regular Expressions Deep Dive", "Power-search with regex: groups, engines, and patterns.", R.drawable.category_icon_12, regexSubcategories));

            // Modules & Code Organization
            Map<String, String> modulesSubcategories = new LinkedHashMap<>();

            modulesSubcategories.put("Modules", "file:///android_asset/js1/32.htm");
            modulesSubcategories.put("ECMAScript modules", "file:///android_asset/js1/33.htm");
            categoryList.add(new Category("Modules & Code Organization", "Split, import, and scale codebases cleanly.", R.drawable.category_icon_13, modulesSubcategories));

            // Projects & Practice
            Map<String, String> projectsSubcategories = new LinkedHashMap<>();

            projectsSubcategories.put("Project: A Robot", "file:///android_asset/js1/22.htm");
            projectsSubcategories.put("The mail truck's route", "file:///android_asset/js1/23.htm");
            projectsSubcategories.put("Computing correlation", "file:///android_asset/js1/14.htm");
            categoryList.add(new Category("Projects & Practice", "Hands-on problem solving with JS projects.", R.drawable.category_icon_14, projectsSubcategories));

            // Frameworks & Desktop Apps (Vue & Electron)
            Map<String, String> frameworksSubcategories = new LinkedHashMap<>();

            frameworksSubcategories.put("How to Use Vue Material in Vue.js", "file:///android_asset/js2/1.htm");
            frameworksSubcategories.put("Building.html5 kiosk applications with Vue.js and Electron", "file:///android_asset/js2/2.htm");
            frameworksSubcategories.put("Best practices for Electron Kiosk Apps", "file:///android_asset/js2/3.htm");
            frameworksSubcategories.put("Fitting a Web App in a single MTU", "file:///android_asset/js2/4.htm");
            // Last of the fifteen categories; the icon drawables run category_icon_1 to
            // category_icon_15 in the same order as the categories.
            categoryList.add(new Category("Frameworks & Desktop Apps (Vue & Electron)", "Apply JS with Vue and Electron in real products.", R.drawable.category_icon_15, frameworksSubcategories));

            // getContext is non-null here because onCreateView runs only while the fragment is
            // attached. The list, with all new maps, is rebuilt every time the view is recreated,
            // such as after the pager brings the page back.
            adapter = new CategoryAdapter(getContext(), categoryList);
            recyclerView.setAdapter(adapter);

            return root;
        }

        /**
         * The fragment can outlive its view, for example while the pager keeps it detached, so
         * dropping the binding releases the old view hierarchy; the next onCreateView inflates a
         * new one.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }
    }

    /**
     * Static nested class that shows a flat list of 100 code snippets, each with a title, a short
     * description and a local asset page, in a vertical RecyclerView through MyAdapter.
     */
    public static class IntermediateFragment extends Fragment {

        private FragmentListBinding binding;
        RecyclerView recyclerView;
        MyAdapter myAdapter;
        List<Pojo> list;

        /**
         * Attaches an empty argument bundle, so getArguments returns a non-null Bundle inside the
         * fragment.
         */
        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToParent is false because the fragment manager adds the returned root to
            // container itself.
            binding = FragmentListBinding.inflate(inflater, container, false);
            View root = binding.getRoot();
            // Must run before MyAdapter is created, because it replaces list with a fresh one and
            // the adapter receives whatever list holds at construction.
            getList();
            recyclerView = binding.recyclerView;
            // Tells the RecyclerView that adapter changes do not alter its own size, so it can
            // skip relaying out its parent on item updates.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layout = new LinearLayoutManager(getContext());
            // Vertical is already LinearLayoutManager's default; it is set explicitly here.
            layout.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layout);
            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);

            return root;
        }

        /**
         * The fragment can outlive its view while the pager keeps it detached, so dropping the
         * binding releases the old view hierarchy.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        /**
         * Replaces list with a new ArrayList on each call, so rebuilding the view never appends
         * duplicates. Snippet files are numbered 1 to 100 in the same order as the list: the 23rd
         * entry, Closures, opens js_snippets_100/23.html.
         */
        private void getList() {
            list = new ArrayList<>();
            list.add(new Pojo("Hello World: Console & DOM", "Prints a greeting and updates the page title using JavaScript.", "file:///android_asset/js_snippets_100/1.html"));
            list.add(new Pojo("Variables: let vs const", "Shows reassignment rules and basic usage of let and const.", "file:///android_asset/js_snippets_100/2.html"));
            list.add(new Pojo("Data Types & typeof", "Inspects common JS values with typeof and Array.isArray.", "file:///android_asset/js_snippets_100/3.html"));
            list.add(new Pojo("Arithmetic & Comparison Operators", "Performs math operations and equality/relational checks.", "file:///android_asset/js_snippets_100/4.html"));
            list.add(new Pojo("String Methods", "Uses trim, toUpperCase, includes, replace, and split.", "file:///android_asset/js_snippets_100/5.html"));
            list.add(new Pojo("Numbers & Math", "Rounds numbers and uses Math utilities like random and hypot.", "file:///android_asset/js_snippets_100/6.html"));
            list.add(new Pojo("Arrays: push/pop/shift/unshift", "Demonstrates basic array mutation methods.", "file:///android_asset/js_snippets_100/7.html"));
            list.add(new Pojo("Array map / filter / reduce", "Transforms, filters, and aggregates arrays functionally.", "file:///android_asset/js_snippets_100/8.html"));
            list.add(new Pojo("Objects: Create & Iterate", "Creates an object and iterates entries with Object.entries.", "file:///android_asset/js_snippets_100/9.html"));
            list.add(new Pojo("Functions: Declarations & Expressions", "Shows classic function and function expression usage.", "file:///android_asset/js_snippets_100/10.html"));
            list.add(new Pojo("Arrow Functions", "Introduces concise arrow function syntax.", "file:///android_asset/js_snippets_100/11.html"));
            list.add(new Pojo("Template Literals", "Builds strings with embedded expressions via backticks.", "file:///android_asset/js_snippets_100/12.html"));
            list.add(new Pojo("Destructuring Arrays & Objects", "Extracts values from arrays and objects into variables.", "file:///android_asset/js_snippets_100/13.html"));
            list.add(new Pojo("Spread & Rest", "Merges arrays and collects arguments with spread/rest.", "file:///android_asset/js_snippets_100/14.html"));
            list.add(new Pojo("Default Parameters", "Defines function defaults when arguments are missing.", "file:///android_asset/js_snippets_100/15.html"));
            list.add(new Pojo("Control Flow: if/else & switch", "Branches logic using if/else and switch statements.", "file:///android_asset/js_snippets_100/16.html"));
            list.add(new Pojo("Loops: for / for...of", "Iterates arrays with indexed for and for...of.", "file:///android_asset/js_snippets_100/17.html"));
            list.add(new Pojo("Iterators & Generators", "Creates a generator and iterates produced values.", "file:///android_asset/js_snippets_100/18.html"));
            list.add(new Pojo("Set & Map Basics", "Uses Set for unique values and Map for key/value pairs.", "file:///android_asset/js_snippets_100/19.html"));
            list.add(new Pojo("WeakSet & WeakMap", "Stores object keys weakly for GC-friendly caching.", "file:///android_asset/js_snippets_100/20.html"));
            list.add(new Pojo("Dates & Intl.DateTimeFormat", "Formats current date/time with locale options.", "file:///android_asset/js_snippets_100/21.html"));
            list.add(new Pojo("Regular Expressions", "Matches words using a simple regex pattern.", "file:///android_asset/js_snippets_100/22.html"));
            list.add(new Pojo("Closures", "Captures state across calls with a closure counter.", "file:///android_asset/js_snippets_100/23.html"));
            list.add(new Pojo("Currying", "Builds a curried function and invokes it in steps.", "file:///android_asset/js_snippets_100/24.html"));
            list.add(new Pojo("Debounce Function", "Implements debounce to limit rapid function calls.", "file:///android_asset/js_snippets_100/25.html"));
            list.add(new Pojo("Throttle Function", "Implements throttle to run at fixed intervals.", "file:///android_asset/js_snippets_100/26.html"));
            list.add(new Pojo("Memoization", "Caches expensive function results using Map.", "file:///android_asset/js_snippets_100/27.html"));
            list.add(new Pojo("Higher-Order Functions", "Passes functions as values and composes behavior.", "file:///android_asset/js_snippets_100/28.html"));
            list.add(new Pojo("Recursion: Factorial", "Computes factorial using a recursive function.", "file:///android_asset/js_snippets_100/29.html"));
            list.add(new Pojo("try / catch / finally", "Handles exceptions and runs cleanup code.", "file:///android_asset/js_snippets_100/30.html"));
            list.add(new Pojo("Custom Error Class", "Extends Error to create a domain-specific exception.", "file:///android_asset/js_snippets_100/31.html"));
            list.add(new Pojo("Promises Basics", "Wraps async work and resolves with a value.", "file:///android_asset/js_snippets_100/32.html"));
            list.add(new Pojo("async / await", "Uses await to pause for a promise resolution.", "file:///android_asset/js_snippets_100/33.html"));
            list.add(new Pojo("Simulated Fetch (Promise)", "Fakes a fetch call and reads JSON from a promise.", "file:///android_asset/js_snippets_100/34.html"));
            list.add(new Pojo("DOM: Select & Manipulate", "Creates and appends DOM elements dynamically.", "file:///android_asset/js_snippets_100/35.html"));
            list.add(new Pojo("Events: Click Handler", "Attaches an onclick handler to a button.", "file:///android_asset/js_snippets_100/36.html"));
            list.add(new Pojo("Event Delegation", "Catches child clicks using a single parent listener.", "file:///android_asset/js_snippets_100/37.html"));
            list.add(new Pojo("Form Validation (basic)", "Validates an email input with a regex on click.", "file:///android_asset/js_snippets_100/38.html"));
            list.add(new Pojo("localStorage", "Persists and retrieves simple string data locally.", "file:///android_asset/js_snippets_100/39.html"));
            list.add(new Pojo("sessionStorage", "Stores data for the life of the browser tab.", "file:///android_asset/js_snippets_100/40.html"));
            list.add(new Pojo("Cookies: set/get", "Writes a cookie and reads the cookie string.", "file:///android_asset/js_snippets_100/41.html"));
            list.add(new Pojo("URLSearchParams", "Parses and reads repeated query parameters.", "file:///android_asset/js_snippets_100/42.html"));
            list.add(new Pojo("History API pushState", "Updates URL state without a full page reload.", "file:///android_asset/js_snippets_100/43.html"));
            list.add(new Pojo("setTimeout & setInterval", "Schedules delayed and repeated function calls.", "file:///android_asset/js_snippets_100/44.html"));
            list.add(new Pojo("Countdown Timer", "Builds a simple countdown using setInterval.", "file:///android_asset/js_snippets_100/45.html"));
            list.add(new Pojo("Canvas: Draw Shapes", "Draws a rectangle and a circle on a canvas.", "file:///android_asset/js_snippets_100/46.html"));
            list.add(new Pojo("Canvas: Animation", "Animates a moving square using requestAnimationFrame.", "file:///android_asset/js_snippets_100/47.html"));
            list.add(new Pojo("Web Audio: Beep", "Creates a short sine-wave beep with AudioContext.", "file:///android_asset/js_snippets_100/48.html"));
            list.add(new Pojo("Clipboard API: Copy Text", "Copies text to the clipboard with permissions.", "file:///android_asset/js_snippets_100/49.html"));
            list.add(new Pojo("Drag & Drop API", "Implements basic HTML5 drag and drop events.", "file:///android_asset/js_snippets_100/50.html"));
            list.add(new Pojo("Geolocation (if permitted)", "Requests current position and prints coordinates.", "file:///android_asset/js_snippets_100/51.html"));
            list.add(new Pojo("IntersectionObserver (lazy log)", "Observes element visibility for lazy actions.", "file:///android_asset/js_snippets_100/52.html"));
            list.add(new Pojo("MutationObserver", "Watches DOM changes and logs mutations.", "file:///android_asset/js_snippets_100/53.html"));
            list.add(new Pojo("Web Worker (inline via Blob)", "Runs CPU work off the main thread and posts results.", "file:///android_asset/js_snippets_100/54.html"));
            list.add(new Pojo("Service Worker Registration (demo)", "Attempts to register a service worker (scope dependent).", "file:///android_asset/js_snippets_100/55.html"));
            list.add(new Pojo("ES Modules: Dynamic Import via Blob", "Dynamically imports a module created from a Blob.", "file:///android_asset/js_snippets_100/56.html"));
            list.add(new Pojo("Classes & Inheritance", "Extends a base class and overrides a method.", "file:///android_asset/js_snippets_100/57.html"));
            list.add(new Pojo("this, call, apply, bind", "Controls function context with call/apply/bind.", "file:///android_asset/js_snippets_100/58.html"));
            list.add(new Pojo("Prototype Chain", "Defines a constructor and uses prototype methods.", "file:///android_asset/js_snippets_100/59.html"));
            list.add(new Pojo("Object.defineProperty & Getters/Setters", "Adds non-enumerable props and accessor properties.", "file:///android_asset/js_snippets_100/60.html"));
            list.add(new Pojo("Proxy & Reflect", "Intercepts property access with a Proxy handler.", "file:///android_asset/js_snippets_100/61.html"));
            list.add(new Pojo("JSON parse/stringify + reviver", "Parses JSON with a reviver and serializes back.", "file:///android_asset/js_snippets_100/62.html"));
            list.add(new Pojo("Intl.NumberFormat (currency)", "Formats numbers as localized currency strings.", "file:///android_asset/js_snippets_100/63.html"));
            list.add(new Pojo("Intl.RelativeTimeFormat", "Expresses time differences in natural language.", "file:///android_asset/js_snippets_100/64.html"));
            list.add(new Pojo("Intl.Collator Sorting", "Sorts strings respecting locale collation rules.", "file:///android_asset/js_snippets_100/65.html"));
            list.add(new Pojo("BigInt", "Uses arbitrary-sized integers and prints results.", "file:///android_asset/js_snippets_100/66.html"));
            list.add(new Pojo("Bitwise Operators", "Demonstrates AND/OR/XOR/NOT on binary values.", "file:///android_asset/js_snippets_100/67.html"));
            list.add(new Pojo("Typed Arrays & ArrayBuffer", "Creates a typed array backed by a shared buffer.", "file:///android_asset/js_snippets_100/68.html"));
            list.add(new Pojo("DataView", "Reads/writes raw bytes with endianness control.", "file:///android_asset/js_snippets_100/69.html"));
            list.add(new Pojo("Crypto: randomUUID & getRandomValues", "Generates a UUID and secure random bytes.", "file:///android_asset/js_snippets_100/70.html"));
            list.add(new Pojo("Crypto: SHA-256 digest", "Hashes a string using SubtleCrypto and prints hex.", "file:///android_asset/js_snippets_100/71.html"));
            list.add(new Pojo("File API: Read Text", "Loads a file via input and prints the first chars.", "file:///android_asset/js_snippets_100/72.html"));
            list.add(new Pojo("Blob & Download", "Creates a Blob and triggers a file download link.", "file:///android_asset/js_snippets_100/73.html"));
            list.add(new Pojo("Canvas: Grayscale Filter", "Applies a basic grayscale effect to image data.", "file:///android_asset/js_snippets_100/74.html"));
            list.add(new Pojo("matchMedia (prefers-color-scheme)", "Detects dark mode and listens for changes.", "file:///android_asset/js_snippets_100/75.html"));
            list.add(new Pojo("Web Animations API", "Animates an element with keyframes and options.", "file:///android_asset/js_snippets_100/76.html"));
            list.add(new Pojo("requestAnimationFrame", "Measures elapsed time with a RAF loop.", "file:///android_asset/js_snippets_100/77.html"));
            list.add(new Pojo("CustomEvent", "Dispatches and listens to custom events with detail.", "file:///android_asset/js_snippets_100/78.html"));
            list.add(new Pojo("Custom Element (Web Component)", "Defines a simple web component and uses it.", "file:///android_asset/js_snippets_100/79.html"));
            list.add(new Pojo("Shadow DOM", "Attaches a shadow root and styles encapsulated markup.", "file:///android_asset/js_snippets_100/80.html"));
            list.add(new Pojo("Template & Clone", "Clones a template multiple times into the DOM.", "file:///android_asset/js_snippets_100/81.html"));
            list.add(new Pojo("Custom Iterator", "Implements the iterator protocol with next().", "file:///android_asset/js_snippets_100/82.html"));
            list.add(new Pojo("Set Operations: union/intersection/difference", "Builds set unions, intersections, and differences.", "file:///android_asset/js_snippets_100/83.html"));
            list.add(new Pojo("Graph Traversal (BFS)", "Traverses a simple graph breadth-first.", "file:///android_asset/js_snippets_100/84.html"));
            list.add(new Pojo("Quick Sort", "Implements a recursive quicksort on arrays.", "file:///android_asset/js_snippets_100/85.html"));
            list.add(new Pojo("Binary Search", "Finds an element index in a sorted array.", "file:///android_asset/js_snippets_100/86.html"));
            list.add(new Pojo("LRU Cache (Map)", "Creates a tiny LRU cache using Map order.", "file:///android_asset/js_snippets_100/87.html"));
            list.add(new Pojo("Publish/Subscribe Pattern", "Implements a minimal pub/sub event bus.", "file:///android_asset/js_snippets_100/88.html"));
            list.add(new Pojo("EventEmitter Class", "Adds on/off/emit to a custom emitter.", "file:///android_asset/js_snippets_100/89.html"));
            list.add(new Pojo("Reducer Pattern (state machine)", "Updates immutable state via a reducer function.", "file:///android_asset/js_snippets_100/90.html"));
            list.add(new Pojo("Hash Router (basic)", "Renders pages based on location.hash changes.", "file:///android_asset/js_snippets_100/91.html"));
            list.add(new Pojo("FormData Serialize", "Serializes form fields to a plain object.", "file:///android_asset/js_snippets_100/92.html"));
            list.add(new Pojo("URL object & location", "Manipulates the current URL and query params.", "file:///android_asset/js_snippets_100/93.html"));
            list.add(new Pojo("Performance API", "Measures code duration with marks and measures.", "file:///android_asset/js_snippets_100/94.html"));
            list.add(new Pojo("Singleton Pattern", "Creates a single shared instance via closure.", "file:///android_asset/js_snippets_100/95.html"));
            list.add(new Pojo("Factory Pattern", "Returns configured functions from a factory.", "file:///android_asset/js_snippets_100/96.html"));
            list.add(new Pojo("Module Pattern (IIFE)", "Encapsulates private state with an IIFE module.", "file:///android_asset/js_snippets_100/97.html"));
            list.add(new Pojo("Sandbox (Function constructor)", "Evaluates isolated code with the Function constructor.", "file:///android_asset/js_snippets_100/98.html"));
            list.add(new Pojo("Symbols", "Defines hidden-like properties with Symbol keys.", "file:///android_asset/js_snippets_100/99.html"));
            // Entry 100 closes the list; a new snippet appended after it would need a matching
            // 101.html in the assets folder.
            list.add(new Pojo("Minimal Test Assertions", "Implements a tiny assert and demonstrates failures.", "file:///android_asset/js_snippets_100/100.html"));
        }
    }

    /**
     * Public with a single View parameter, the signature Android requires for a method named in a
     * layout's onClick attribute; nothing in this class calls it directly. Each call builds a new
     * bare Dialog whose only action opens the store listing for the pro app.
     */
    public void openProLink(View view) {
        final Dialog dialog = new Dialog(this);
        // requestWindowFeature must come before setContentView, otherwise the framework throws;
        // removing the title leaves only the dialog_achievement_run layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_achievement_run);
        Window window = dialog.getWindow();
        // A transparent window background hides the default dialog frame, so only the layout's own
        // drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the back key and taps outside the dialog dismiss it.
        dialog.setCancelable(true);
        // Builds the store address by appending the pro_app_id string to a fixed details prefix;
        // the dialog is not dismissed here and is still showing when the user comes back.
        dialog.findViewById(R.id.bt_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getString(R.string.pro_app_id)));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Reads the search_data raw resource line by line and turns each usable line into a
     * SearchItem. Each line is split at its first dash only, and both halves are trimmed:
     * "Closures - page.htm" gives title "Closures" and url "page.htm". A line with no dash yields
     * one part and is skipped, and a title that itself contains a dash ends at that dash, with the
     * rest going into the url. On IOException the items read so far are returned, so the result is
     * never null but can be empty.
     */
    private static List<SearchItem> loadSearchItemsFromRaw(Context context) {
        List<SearchItem> searchList = new ArrayList<>();

        try {
            // Retrieve the text file from the raw folder
            InputStream inputStream = context.getResources().openRawResource(R.raw.search_data);
            // Without a charset argument InputStreamReader uses the platform default, which is
            // UTF-8 on Android.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;

            // Read lines from the file
            while ((line = reader.readLine()) != null) {
                // Split the line into title and URL using the delimiter
                String[] parts = line.split("-", 2);

                // Exactly two parts means a dash was found; the limit of 2 keeps any later dashes,
                // for example inside the url, in the second part.
                if (parts.length == 2) {
                    String title = parts[0].trim();
                    String url = parts[1].trim();

                    // Create a SearchItem object and add it to the list
                    SearchItem searchItem = new SearchItem(title, url);
                    searchList.add(searchItem);

                    // Log each pair of extracted data using Log.d
                    Log.d("Text Parsing", "Title: " + title + ", URL: " + url);
                }
            }

            // Closing the BufferedReader also closes the InputStreamReader and the raw-resource
            // stream beneath it.
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Text Parsing Error", e.getMessage());
        }

        // The list keeps file order, which becomes the order of entries handed to SearchAdapter.
        return searchList;
    }


}
