/*
 * Shows an organization's marketing page and reloads it on demand. getCompanyInfo fetches JSON for
 * the logged-in user's organization id. It runs on first creation, on each pull-to-refresh and on
 * each EventBus Message whose what is 4000. On the UI thread it parses the response into
 * companyDetailBean and calls updateView. updateView refills the three backing lists the adapters
 * were built over, fills the banner, introduction and QR-code views, and builds link tags. Item
 * and view clicks read those same lists and companyDetailBean to open a web-view activity, a list
 * activity or an external viewer.
 */
package com.xp.pledge.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huawei.weplayer.util.SaveBitmap;
import com.xp.pledge.R;
import com.xp.pledge.activity.AnLiListActivity;
import com.xp.pledge.activity.NewsWebViewActivity;
import com.xp.pledge.activity.QiYeDongTaiListActivity;
import com.xp.pledge.adapter.Company1Adapter;
import com.xp.pledge.adapter.Company2Adapter;
import com.xp.pledge.adapter.Company3Adapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.CompanyDetailBean;
import com.xp.pledge.bean.QiYeDongTaiListBean;
import com.xp.pledge.bean.UseCasesBean;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The views below are bound by ButterKnife.bind in onCreateView, so they are non-null only after
 * that call.
 */
public class CompanyFragment extends Fragment {

    @BindView(R.id.recycler_view_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view_2)
    RecyclerView recyclerView2;
    @BindView(R.id.recycler_view_3)
    RecyclerView recyclerView3;
    @BindView(R.id.company_title)
    TextView companyTitle;
    @BindView(R.id.company_top_img)
    ImageView companyTopImg;
    @BindView(R.id.company_introduce)
    TextView companyIntroduce;
    @BindView(R.id.smart_layout)
    SwipeRefreshLayout smartLayout;
    @BindView(R.id.more_dongtai_tv)
    TextView moreDongtaiTv;
    @BindView(R.id.more_dongtai_iv)
    ImageView moreDongtaiIv;
    @BindView(R.id.more_anli_tv)
    TextView moreAnliTv;
    @BindView(R.id.more_anli_iv)
    ImageView moreAnliIv;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.erweima_iv)
    ImageView erweimaIv;
    @BindView(R.id.no_data_ll)
    LinearLayout noProjectLl;
    @BindView(R.id.gongzhonghao_tv)
    TextView gongzhonghaoTv;
    @BindView(R.id.banner_title)
    TextView bannerTitle;
    @BindView(R.id.banner_content)
    TextView bannerContent;
    @BindView(R.id.banner_source)
    TextView bannerSource;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Backing lists for adapter1..adapter3. updateView clears and refills them in place, and the
     * item click handlers index into them by adapter position, so the list contents must match
     * what each adapter shows.
     */
    List<QiYeDongTaiListBean.DataBean> datas1 = new ArrayList<>();
    List<UseCasesBean> datas2 = new ArrayList<>();
    List<CompanyDetailBean.DataBean.PartnershipsBean> datas3 = new ArrayList<>();
    Company1Adapter adapter1;
    Company2Adapter adapter2;
    Company3Adapter adapter3;
    /**
     * Starts as an empty bean, so the click handlers check getData() rather than the bean itself.
     * Each successful parse replaces it, and the banner and introduction clicks do nothing until
     * getData() is non-null.
     */
    CompanyDetailBean companyDetailBean = new CompanyDetailBean();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so container is not used. ButterKnife then binds the
        // annotated fields and the onViewClicked targets to this view.
        View view = View.inflate(getContext(), R.layout.fragment_company, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration lets onReceive get reload messages from here on; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        initSmartFresh();
    }

    private void initSmartFresh() {
        // Pull-to-refresh reruns getCompanyInfo. The success and error callbacks and the no-user
        // early return each call setRefreshing(false) to stop the spinner.
        smartLayout.setColorSchemeResources(R.color.colorAccent);
        smartLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCompanyInfo();
            }
        });

    }


    private void initData() {
        // The first load happens only when a user with data is present. getCompanyInfo repeats
        // this check because refresh and EventBus can call it too.
        if (null != App.userInfo && null != App.userInfo.getData()) {
            getCompanyInfo();
        }

        adapter1 = new Company1Adapter(datas1);
        adapter2 = new Company2Adapter(datas2, getContext());
        adapter3 = new Company3Adapter(datas3, getContext());

        // A one-column vertical grid, which lays the news items out like a vertical list.
        recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
        recyclerView1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only items with non-null content open. The whole item is serialized to JSON and
                // passed as newsDataJson next to the raw content, and newsType tells the web-view
                // activity which kind of item it received.
                if (null != datas1.get(position).getContent()) {
                    Gson gson = new Gson();
                    String newsDataJson = gson.toJson(datas1.get(position));
                    Intent intent = new Intent(getContext(), NewsWebViewActivity.class);
                    intent.putExtra("newsType", "qiyedongtai");
                    intent.putExtra("newsDataJson", newsDataJson);
                    intent.putExtra("newsContent", datas1.get(position).getContent());
                    startActivity(intent);
                } else {
                    T.showShort(getContext(), "内容为空，不可查看");
                }
            }
        });


        recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
        recyclerView2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same flow as the news list above, but for use cases and with newsType
                // dianxinganli.
                if (null != datas2.get(position).getContent()) {
                    Gson gson = new Gson();
                    String newsDataJson = gson.toJson(datas2.get(position));
                    Intent intent = new Intent(getContext(), NewsWebViewActivity.class);
                    intent.putExtra("newsType", "dianxinganli");
                    intent.putExtra("newsDataJson", newsDataJson);
                    intent.putExtra("newsContent", datas2.get(position).getContent());
                    startActivity(intent);
                } else {
                    T.showShort(getContext(), "内容为空，不可查看");
                }

            }
        });


        // Partnerships are laid out two per row.
        recyclerView3.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        recyclerView3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // TextUtils.isEmpty is true for both null and "", so either shows a toast instead
                // of launching.
                if (TextUtils.isEmpty(datas3.get(position).getHomepage())) {
                    T.showShort(getContext(),"地址为空！");
                    return;
                }
                Uri uri = Uri.parse(datas3.get(position).getHomepage()+"");
                // ACTION_VIEW leaves the choice of app to the system, based on the homepage URI.
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Entry point for initData, pull-to-refresh and the EventBus message. The request URL needs
     * the logged-in user's organization id.
     */
    private void getCompanyInfo() {
        // Fetches only when App.userInfo and its data are non-null.
        if (null == App.userInfo || null == App.userInfo.getData()) {
            // The bound field may be null here, so the spinner is stopped only when the view
            // exists.
            if (null != smartLayout) {
                smartLayout.setRefreshing(false);
            }
            return;
        }
        // The page address ends with the organization id, so each organization gets its own page.
        String url = "https://www.company.example/gw/collateral/app/home/org/marketingPage/"+App.userInfo.getData().getOrganizationId();
        Gson gson = new Gson();
        Log.e("companyinfo-----", url);
        OkHttpUtils.getInstance().dogetBodyAndtoken(url,  new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String data) {
                Log.e("companyinfo-----", url + " -- success -- " + data);

                // Both callbacks return early when the fragment has no activity, because
                // getActivity() is null after detach. They then switch to the UI thread before
                // touching any view.
                if(null == getActivity()) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (null != smartLayout) {
                        smartLayout.setRefreshing(false);
                    }
                    // A body without any "{" is ignored: there is no parse and no change to which
                    // panel is visible, though the spinner has already stopped.
                    if (data.contains("{")) {
                        Gson gson = new Gson();
                        // Replaces the bean that updateView and the click handlers read. For
                        // example, success true with a non-null data object shows the scroll view,
                        // while success false or null data shows the empty panel.
                        companyDetailBean = gson.fromJson(data, CompanyDetailBean.class);
                        if (companyDetailBean.isSuccess()) {
                            if (null != companyDetailBean.getData()) {
                                // updateView runs before the scroll view is made visible, so the
                                // page appears already filled.
                                updateView();
                                noProjectLl.setVisibility(View.GONE);
                                scrollView.setVisibility(View.VISIBLE);
                            } else {
                                noProjectLl.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);
                            }
                        } else {
                            noProjectLl.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                if(null == getActivity()) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // When the views are bound, an error hides any page shown earlier and shows
                    // the empty panel.
                    if (null != smartLayout) {
                        noProjectLl.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                        smartLayout.setRefreshing(false);
                    }
                });
            }
        });
    }

    /**
     * Fills every section from companyDetailBean.getData(), which the success path has checked is
     * non-null. Sections whose list is null keep their previous rows.
     */
    private void updateView() {
        // The title comes from the logged-in user's organization name, not from the fetched page.
        // Concatenating with "" turns a null name into the text "null".
        companyTitle.setText(""+App.userInfo.getData().getOrganizationName());//公司名称
        if (null != companyDetailBean.getData().getBannerImgUrl()) {
            Glide.with(getContext()).load(companyDetailBean.getData().getBannerImgUrl()).into(companyTopImg);
        }

        if (null != companyDetailBean.getData().getOfficialAccountImgUrl()) {
            Glide.with(getContext()).load(companyDetailBean.getData().getOfficialAccountImgUrl()).into(erweimaIv);
            // Long-press saves the QR bitmap currently shown through SaveBitmap and toasts the
            // returned path. It does nothing while the drawable is not a BitmapDrawable, for
            // example while it is still null. Returning false leaves the long click unconsumed.
            erweimaIv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!(erweimaIv.getDrawable() instanceof BitmapDrawable)) {
                        return false;
                    }
                    BitmapDrawable bd=(BitmapDrawable)erweimaIv.getDrawable();
                    Bitmap b=bd.getBitmap();
                    String path = SaveBitmap.saveBitmap(getContext(), b);
                    Toast.makeText(getContext(), "保存成功，保存到" + path, Toast.LENGTH_LONG).show();
                    return false;
                }
            });
        }
        // The account name is inserted into a fixed sentence; a null name appears as "null".
        gongzhonghaoTv.setText("长按二维码保存图片，在微信中扫描添加公众号。也可以在微信中搜索“"+companyDetailBean.getData().getOfficialAccountName()+"”添加公众号。");

        // The on-screen introduction uses the variant from getIntroductionRmHtml. The "view
        // introduction" click passes getIntroduction instead.
        companyIntroduce.setText(companyDetailBean.getData().getIntroductionRmHtml());//公司介绍
        bannerTitle.setText(""+companyDetailBean.getData().getBannerTitle());
        if (null != companyDetailBean.getData().getBannerContentRmHtml()) {
            // Only literal <p> and </p> are stripped. As regular expressions they match only
            // themselves, so other tags remain; for example "<p>Hi<br></p>" becomes "Hi<br>".
            bannerContent.setText("" + companyDetailBean.getData().getBannerContentRmHtml().replaceAll("<p>","").replaceAll("</p>","") );
        }
        if (null != companyDetailBean.getData().getNewsList()) {//企业动态
            // Clearing and refilling datas1 keeps the list the click handler indexes into the same
            // as the rows the adapter shows.
            datas1.clear();
            datas1.addAll(companyDetailBean.getData().getNewsList());
            adapter1.replaceData(datas1);
            // The "more" link shows only with at least 4 items: 3 news items hide it (INVISIBLE
            // keeps its space), and 4 show it.
            if (datas1.size() < 4) {
                moreDongtaiTv.setVisibility(View.INVISIBLE);
                moreDongtaiIv.setVisibility(View.INVISIBLE);
            } else {
                moreDongtaiTv.setVisibility(View.VISIBLE);
                moreDongtaiIv.setVisibility(View.VISIBLE);
            }
        }

        if (null != companyDetailBean.getData().getUseCases()) {//典型案例
            datas2.clear();
            datas2.addAll(companyDetailBean.getData().getUseCases());
            adapter2.replaceData(datas2);
            // Same threshold as the news section: fewer than 4 use cases hide the "more" case
            // link.
            if (datas2.size() < 4) {
                moreAnliTv.setVisibility(View.INVISIBLE);
                moreAnliIv.setVisibility(View.INVISIBLE);
            } else {
                moreAnliTv.setVisibility(View.VISIBLE);
                moreAnliIv.setVisibility(View.VISIBLE);
            }
        }

        // Partnerships have no "more" link, so every returned row is shown.
        if (null != companyDetailBean.getData().getPartnerships()) {
            datas3.clear();
            datas3.addAll(companyDetailBean.getData().getPartnerships());
            adapter3.replaceData(datas3);
        }
        if (null != companyDetailBean.getData().getLinks()) {
            // Tags are the link titles in list order. Clicks are matched back by title, not by
            // position.
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < companyDetailBean.getData().getLinks().size(); i++) {
                tags.add(companyDetailBean.getData().getLinks().get(i).getTitle());
            }

            flowLayout.setViews(tags, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String data) {
                    // The list is read at click time, so links from a later refresh are used.
                    // Every link whose title equals the tapped text is opened, so two links with
                    // the same title start two view intents.
                    for (int i = 0; i < companyDetailBean.getData().getLinks().size(); i++) {
                     if (data.equals( companyDetailBean.getData().getLinks().get(i).getTitle()))   {
                         Uri uri = Uri.parse(companyDetailBean.getData().getLinks().get(i).getLink()+"");
                         Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                         startActivity(intent);
                     }
                    }
                }
            });

        }
    }

    /**
     * A single handler for every bound click; the binding class attaches it to each of these ids.
     */
    @OnClick({R.id.company_top_img, R.id.more_dongtai_tv, R.id.more_dongtai_iv, R.id.more_anli_tv, R.id.more_anli_iv, R.id.chakanjieshao_ll, R.id.company_top_banner_content})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.company_top_img:
            case R.id.company_top_banner_content:
                // Banner image and banner text both open the full banner content from
                // getBannerContent, not the stripped variant shown on screen.
                if (null == companyDetailBean || null == companyDetailBean.getData()) {
                    break;
                }
                intent = new Intent(getContext(), NewsWebViewActivity.class);
                intent.putExtra("newsType", "qiyebanner");
                intent.putExtra("title", companyDetailBean.getData().getBannerTitle());
                intent.putExtra("newsContent", "" + companyDetailBean.getData().getBannerContent());
                startActivity(intent);
                break;
            case R.id.more_dongtai_tv:
            case R.id.more_dongtai_iv:
                intent = new Intent(getContext(), QiYeDongTaiListActivity.class);
                // Both "more" links pass only the organization id to their list activity.
                intent.putExtra("orgId", App.userInfo.getData().getOrganizationId());
                startActivity(intent);
                break;
            case R.id.more_anli_tv:
            case R.id.more_anli_iv:
                intent = new Intent(getContext(), AnLiListActivity.class);
                intent.putExtra("orgId", App.userInfo.getData().getOrganizationId());
                startActivity(intent);
                break;
            case R.id.chakanjieshao_ll:
                if (null != companyDetailBean) {
                    // The introduction is passed as both the title and the content extra.
                    if (companyDetailBean.getData() == null) {
                        return;
                    }
                    intent = new Intent(getContext(), NewsWebViewActivity.class);
                    intent.putExtra("newsType", "qiyejieshao");
                    intent.putExtra("title", companyDetailBean.getData().getIntroduction());
                    intent.putExtra("newsContent", companyDetailBean.getData().getIntroduction());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread. Only messages with what 4000 start a reload, and
     * every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message msg) {
        if (msg.what == 4000) {
            getCompanyInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onActivityCreated, so EventBus stops delivering to this
        // fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
