package com.cyletec.marcosapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletec.framework.utils.SnackbarHelper;
import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.model.CyletecImage;
import com.cyletec.marcosapp.ui.adapters.ImagesPagerAdapter;
import com.cyletec.marcosapp.ui.presenters.FrameSelectionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a category's frames in a pager. The frame on screen when the user's photo comes back from
 * the gallery is the one that goes on to the assembly.
 */
public class FrameSelectionActivity extends BaseActivity implements FrameSelectionPresenter.View {

    private static final String ARG_FRAMES = "arg_frames";
    private static final int REQUEST_USER_PHOTO = 1;

    @BindView(R.id.framesViewPager) ViewPager framesViewPager;

    private FrameSelectionPresenter presenter;
    private List<CyletecImage> frames;

    public static Intent getCallingIntent(Context context, ArrayList<CyletecImage> frames) {
        Intent intent = new Intent(context, FrameSelectionActivity.class);
        intent.putParcelableArrayListExtra(ARG_FRAMES, frames);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.choose_frame);
        ArrayList<CyletecImage> images = getIntent().getParcelableArrayListExtra(ARG_FRAMES);
        presenter = new FrameSelectionPresenter(images);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_frame_selection;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return "FrameSelection";
    }

    @Override
    public void initUi() {
        presenter.getFrames();
    }

    @Override
    public void showImages(List<CyletecImage> cyletecImages) {
        frames = cyletecImages;
        framesViewPager.setAdapter(new ImagesPagerAdapter(getSupportFragmentManager(), cyletecImages));
    }

    @OnClick(R.id.choosePhotoBt)
    public void choosePhotoBtClicked() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_USER_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a photo, leaves the user on this screen.
        if (requestCode == REQUEST_USER_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            CyletecImage selectedFrame = frames.get(framesViewPager.getCurrentItem());
            CyletecImage userPhoto = new CyletecImage(data.getData().toString());
            startActivity(PhotoFrameAssemblyActivity.getCallingIntent(this, selectedFrame, userPhoto));
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(int messageResourceId) {
        SnackbarHelper.showErrorMessage(this, messageResourceId);
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
