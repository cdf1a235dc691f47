package protect.eye.ui.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import protect.eye.filterv.R;
import protect.eye.filterv.service.FilterState;
import protect.eye.ui.fragments.RingFragment;
import protect.eye.ui.views.CircularSeekBar;

public class MainActivity extends  AppCompatActivity {
    ImageView deleteView,menuView,backView,openSwitchView;
    LinearLayout menuLayout,colorLayout,finishLayout,openLayout;
    RelativeLayout asLayout,touchBkLayout;
    public static int A=0,B=0;
    FragmentManager fragmentManager;
    boolean menuShown=false,enabled=true;
    /**
     * Replaces whatever fragment is in main_content; disallowsAddToBackStack true means Back will
     * not return to the previous fragment.
     */
    private void showFragment(Fragment fragment,boolean disallowsAddToBackStack){
        // The four zero arguments request no transition animation.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().setCustomAnimations(0, 0, 0, 0);
        fragmentTransaction.replace(R.id.main_content, fragment);
        if(!disallowsAddToBackStack){
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }
    // lets the click listeners in this package switch fragments
    static void accessShowFragment(MainActivity activity,Fragment fragment,boolean disallowsAddToBackStack){
        activity.showFragment(fragment,disallowsAddToBackStack);
    }
    private void setListeners() {
        menuView.setOnClickListener(new MenuClickListener(this));
        backView.setOnClickListener(new BackClickListener(this));
        deleteView.setOnClickListener(new DeleteClickListener(this));
        colorLayout.setOnClickListener(new ColorClickListener(this));
        finishLayout.setOnClickListener(new FinishClickListener(this));
        openLayout.setOnClickListener(new OpenClickListener(this));
        touchBkLayout.setOnClickListener(new BackdropClickListener(this));
    }
    private void initViews() {
        touchBkLayout= (RelativeLayout) findViewById(R.id.touch_bk);
        asLayout = (RelativeLayout) findViewById(R.id.AS);
        RelativeLayout.LayoutParams lps= (RelativeLayout.LayoutParams) asLayout.getLayoutParams();
        // Sizes the AS layout to 290 and the menu to 180 by 191 through CircularSeekBar.dpToPx, which
        // turns these dp into pixels.
        lps.width= CircularSeekBar.dpToPx(this,290);
        lps.height= CircularSeekBar.dpToPx(this, 290);
        asLayout.setLayoutParams(lps);
        menuLayout=(LinearLayout)findViewById(R.id.menu);
        ViewGroup.LayoutParams lp=menuLayout.getLayoutParams();
        lp.height= CircularSeekBar.dpToPx(getApplicationContext(), 191f);
        lp.width= CircularSeekBar.dpToPx(getApplicationContext(),180f);
        menuLayout.setLayoutParams(lp);
        deleteView=(ImageView)findViewById(R.id.Delete);
        menuView=(ImageView)findViewById(R.id.Menu1);
        backView=(ImageView)findViewById(R.id.back);
        openSwitchView=(ImageView)findViewById(R.id.open_switch);
        colorLayout=(LinearLayout)findViewById(R.id.color);
        finishLayout=(LinearLayout)findViewById(R.id.finish);
        openLayout=(LinearLayout)findViewById(R.id.open);
        // The fragment manager must be set here, before onCreate calls showFragment, or
        // showFragment fails on a null manager.
        fragmentManager=getSupportFragmentManager();
    }
    /**
     * The menu flag and the touch backdrop are switched together, and the backing ring view is dimmed
     * to 0.2 alpha while the menu is open.
     */
    final void showMenu(){
        // The open row's mark follows the filter's state.
        enabled = FilterState.isFloatWindowShowing();
        openSwitchView.setSelected(enabled);
        menuLayout.setVisibility(View.VISIBLE);
        menuShown=true;
        touchBkLayout.setVisibility(View.VISIBLE);
        RingFragment.ringView.setAlpha(0.2f);
    }
    /**
     * Reverses showMenu, bringing the ring view back to full alpha; the ring view must already exist, so this runs only
     * after the first fragment has created it.
     */
    final void hideMenu(){
        menuLayout.setVisibility(View.INVISIBLE);
        menuShown=false;
        touchBkLayout.setVisibility(View.INVISIBLE);
        RingFragment.ringView.setAlpha(1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be found before setListeners, which attaches listeners to those fields.
        initViews();
        setListeners();
        // The first fragment is shown without a back stack entry, so Back from it leaves the
        // activity.
        showFragment(new RingFragment(),true);
    }
}
