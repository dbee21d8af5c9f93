/*
 * Shows one organisation's marketing page for the orgId in the launching Intent, and closes at
 * once when that extra is missing. onCreate binds views, then initView wires three list adapters
 * to their backing lists and click handlers, and initData starts the page request. The request
 * callback parses the JSON into companyDetailBean and then switches to the UI thread, where either
 * updateView fills the header, QR image, banner, three lists and link chips, or the no-data view
 * replaces the scroll view. Click handlers later read the shared fields datas1..datas3 and
 * companyDetailBean, and onViewClicked routes the clicks wired up by the binding class.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huawei.weplayer.util.SaveBitmap;
import com.xp.pledge.R;
import com.xp.pledge.adapter.Company1Adapter;
import com.xp.pledge.adapter.Company2Adapter;
import com.xp.pledge.adapter.Company3Adapter;
import com.xp.pledge.bean.CompanyDetailBean;
import com.xp.pledge.bean.QiYeDongTaiListBean;
import com.xp.pledge.bean.UseCasesBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyHomePageActivity extends AppCompatActivity {
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.activity_title)
    TextView activityTitle;

    @BindView(R.id.company_top_img)
    ImageView companyTopImg;

    @BindView(R.id.company_introduce)
    TextView companyIntroduce;
    @BindView(R.id.recycler_view_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view_2)
    RecyclerView recyclerView2;
    @BindView(R.id.recycler_view_3)
    RecyclerView recyclerView3;
    @BindView(R.id.erweima_iv)
    ImageView erweimaIv;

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

    @BindView(R.id.banner_title)
    TextView bannerTitle;
    @BindView(R.id.banner_content)
    TextView bannerContent;

    @BindView(R.id.banner_source)
    TextView bannerSource;
    @BindView(R.id.gongzhonghao_tv)
    TextView gongzhonghaoTv;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    Company1Adapter adapter1;//企业动态
    Company2Adapter adapter2;//典型案例
    Company3Adapter adapter3;//战略合作伙伴

    /**
     * These lists are handed to the adapter constructors, and the click handlers index them by the
     * clicked position; updateView clears and refills them from each response.
     */
    List<QiYeDongTaiListBean.DataBean> datas1 = new ArrayList<>();
    List<UseCasesBean> datas2 = new ArrayList<>();
    List<CompanyDetailBean.DataBean.PartnershipsBean> datas3 = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced by the parsed response in getCompanyInfo; updateView
     * and the click handlers all read it from this field.
     */
    CompanyDetailBean companyDetailBean = new CompanyDetailBean();

    /**
     * Comes from the "orgId" extra, and -1 when the extra is absent; initData treats any negative
     * value as missing, and the "more" screens receive it unchanged.
     */
    int orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_home_page);
        ButterKnife.bind(this);

        // initView has to run first because it reads orgId, which initData then checks.
        initView();
        initData();
    }

    private void initView() {
        orgId = getIntent().getIntExtra("orgId", -1);

        adapter1 = new Company1Adapter(datas1);
        adapter2 = new Company2Adapter(datas2, this);
        adapter3 = new Company3Adapter(datas3, this);

        // A span count of 1 gives a single vertical column; recyclerView3 uses 2.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView1.setAdapter(adapter1);
        // Opens the news item only when it has content, passing the whole item serialized to JSON,
        // its content and the type tag "qiyedongtai"; an item with null content opens nothing.
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas1.get(position).getContent() != null) {
                    Gson gson = new Gson();
                    String bean = gson.toJson(datas1.get(position));
                    Intent intent = new Intent(CompanyHomePageActivity.this, NewsWebViewActivity.class);
                    intent.putExtra("newsType", "qiyedongtai");
                    intent.putExtra("newsDataJson", bean);
                    intent.putExtra("newsContent", datas1.get(position).getContent());
                    startActivity(intent);
                } else {
                    T.showShort(CompanyHomePageActivity.this, "内容为空，不可查看");
                }
            }
        });

        recyclerView2.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView2.setAdapter(adapter2);
        // Same flow as the first list, but with the type tag "dianxinganli" and items from datas2.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas2.get(position).getContent() != null) {
                    Gson gson = new Gson();
                    String bean = gson.toJson(datas2.get(position));
                    Intent intent = new Intent(CompanyHomePageActivity.this, NewsWebViewActivity.class);
                    intent.putExtra("newsType", "dianxinganli");
                    intent.putExtra("newsDataJson", bean);
                    intent.putExtra("newsContent", datas2.get(position).getContent());
                    startActivity(intent);
                } else {
                    T.showShort(CompanyHomePageActivity.this, "内容为空，不可查看");
                }
            }
        });

        recyclerView3.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recyclerView3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A partner without a homepage opens nothing.
                if (datas3.get(position).getHomepage() == null) {
                    return;
                }
                // The "" + prefix makes a String whatever the homepage's type, and ACTION_VIEW
                // lets the system choose the app that opens the URI.
                Uri uri = Uri.parse("" + datas3.get(position).getHomepage());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Only a non-negative id loads the page; an intent without the extra gives -1, so the
        // activity finishes without a request.
        if (orgId > -1) {
            getCompanyInfo();
        } else {
            finish();
        }
    }

    private void getCompanyInfo() {
        // The loading dialog opened here is dismissed in both onSuccess and onError.
        DialogUtils.showdialog(this, false, "正在加载...");
        // orgId is appended as the final path segment, so orgId 7 makes the URL end in
        // marketingPage/7.
        String url = "https://pledge-api.example/gw/collateral/app/home/org/marketingPage/" + orgId;
        Log.e("pledge-----", url);
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                // Dismissal is posted to the UI thread because the dialog is a view.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });

                Log.e("pledge-----", url + " -- success -- " + response);
                // A response without any '{' is not parsed; the dialog still closes, but neither
                // the page nor the no-data view is switched.
                if (response.contains("{")) {
                    Gson gson = new Gson();
                    companyDetailBean = gson.fromJson(response, CompanyDetailBean.class);
                    runOnUiThread(() -> {
                        // A false success flag and a null data block both show noDataLl and hide
                        // scrollView; only success with data fills the page.
                        if (companyDetailBean.isSuccess()) {
                            if (companyDetailBean.getData() != null) {
                                updateView();
                                noDataLl.setVisibility(View.GONE);
                                scrollView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLl.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);
                            }
                        } else {
                            noDataLl.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                // On error the dialog closes and the failure is logged; the visibility of the
                // views is left as it was.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });

                Log.e("pledge-----", url + "error" + error);
            }
        });
    }

    /**
     * Runs only on the UI thread after a successful response with non-null data, which is why
     * getData() is used here without a check.
     */
    private void updateView() {
        activityTitle.setText("" + companyDetailBean.getData().getOrgName());
        if (companyDetailBean.getData().getBannerImgUrl() != null) {
            // The banner image loads only when a URL is present; otherwise the image from the
            // layout stays.
            Glide.with(this).load(companyDetailBean.getData().getBannerImgUrl()).into(companyTopImg);
        }
        if (companyDetailBean.getData().getOfficialAccountImgUrl() != null) {
            Glide.with(this).load(companyDetailBean.getData().getOfficialAccountImgUrl()).into(erweimaIv);
            // The long-press save is attached only when a QR image URL exists.
            erweimaIv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Until Glide has set a BitmapDrawable there is nothing to save, so the long
                    // press does nothing; returning false leaves the event unconsumed.
                    if (!(erweimaIv.getDrawable() instanceof BitmapDrawable)) {
                        return false;
                    }
                    Bitmap bitmap = ((BitmapDrawable) erweimaIv.getDrawable()).getBitmap();
                    // The path returned by SaveBitmap.saveBitmap is shown to the user in the
                    // toast.
                    String path = SaveBitmap.saveBitmap(CompanyHomePageActivity.this, bitmap);
                    Toast.makeText(CompanyHomePageActivity.this, "保存成功，保存到" + path, Toast.LENGTH_LONG).show();
                    return false;
                }
            });
        }
        gongzhonghaoTv.setText("长按二维码保存图片，在微信中扫描添加公众号。也可以在微信中搜索“" + companyDetailBean.getData().getOfficialAccountName() + "”添加公众号。");
        companyIntroduce.setText(companyDetailBean.getData().getIntroductionRmHtml());

        bannerTitle.setText("" + companyDetailBean.getData().getBannerTitle());
        if (companyDetailBean.getData().getBannerContentRmHtml() != null) {
            String str = companyDetailBean.getData().getBannerContentRmHtml();
            // Only exact <p> and </p> tags are removed, so "<p>Hi</p><br>" becomes "Hi<br>"; these
            // patterns have no regex metacharacters, so replaceAll matches them literally.
            str = str.replaceAll("<p>", "");
            str = str.replaceAll("</p>", "");
            bannerContent.setText("" + str);
        }

        if (companyDetailBean.getData().getNewsList() != null) {
            // Clearing and then refilling keeps the same list instance the adapter and the click
            // handler use; replaceData then refreshes the displayed rows.
            datas1.clear();
            datas1.addAll(companyDetailBean.getData().getNewsList());
            adapter1.replaceData(datas1);
            // The "more" controls appear only with 4 or more items: 3 news items hide them, and 4
            // show them. INVISIBLE keeps their space in the layout.
            if (datas1.size() < 4) {
                moreDongtaiTv.setVisibility(View.INVISIBLE);
                moreDongtaiIv.setVisibility(View.INVISIBLE);
            } else {
                moreDongtaiTv.setVisibility(View.VISIBLE);
                moreDongtaiIv.setVisibility(View.VISIBLE);
            }
        }
        if (companyDetailBean.getData().getUseCases() != null) {
            datas2.clear();
            datas2.addAll(companyDetailBean.getData().getUseCases());
            adapter2.replaceData(datas2);
            if (datas2.size() < 4) {
                moreAnliTv.setVisibility(View.INVISIBLE);
                moreAnliIv.setVisibility(View.INVISIBLE);
            } else {
                moreAnliTv.setVisibility(View.VISIBLE);
                moreAnliIv.setVisibility(View.VISIBLE);
            }
        }
        // Partnerships have no "more" control, so the full list is shown.
        if (companyDetailBean.getData().getPartnerships() != null) {
            datas3.clear();
            datas3.addAll(companyDetailBean.getData().getPartnerships());
            adapter3.replaceData(datas3);
        }
        if (companyDetailBean.getData().getLinks() != null) {
            // Chip labels follow the order of the links list.
            List<String> lists = new ArrayList<>();
            for (int i = 0; i < companyDetailBean.getData().getLinks().size(); i++) {
                lists.add(companyDetailBean.getData().getLinks().get(i).getTitle());
            }
            flowLayout.setViews(lists, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String at) {
                    // A clicked chip is matched by its title: every link with an equal title and a
                    // non-null link is opened, so two links sharing a title start two activities.
                    for (int i = 0; i < companyDetailBean.getData().getLinks().size(); i++) {
                        if (at.equals(companyDetailBean.getData().getLinks().get(i).getTitle())
                                && companyDetailBean.getData().getLinks().get(i).getLink() != null) {
                            // A null link opens nothing, as in the partner handler.
                            Uri uri = Uri.parse("" + companyDetailBean.getData().getLinks().get(i).getLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Invoked through the listeners set in the binding class for the eight ids listed; each tv/iv
     * pair shares a case, so either view opens the same list screen with orgId.
     */
    @OnClick({R.id.activity_back_img, R.id.more_dongtai_tv, R.id.more_dongtai_iv,
            R.id.more_anli_tv, R.id.more_anli_iv, R.id.chakanjieshao_ll, R.id.company_top_img,
            R.id.company_top_banner_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.more_dongtai_tv:
            case R.id.more_dongtai_iv://更多动态
                Intent intent = new Intent(CompanyHomePageActivity.this, QiYeDongTaiListActivity.class);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
                break;
            case R.id.more_anli_tv:
            case R.id.more_anli_iv://更多典型案例
                Intent intent2 = new Intent(CompanyHomePageActivity.this, AnLiListActivity.class);
                intent2.putExtra("orgId", orgId);
                startActivity(intent2);
                break;
            case R.id.chakanjieshao_ll://查看企业介绍
                // Nothing opens while the bean has no data; the introduction text is passed as
                // both the title and the content extras.
                if (companyDetailBean != null && companyDetailBean.getData() != null) {
                    Intent intent3 = new Intent(CompanyHomePageActivity.this, NewsWebViewActivity.class);
                    intent3.putExtra("newsType", "qiyejieshao");
                    intent3.putExtra("title", companyDetailBean.getData().getIntroduction());
                    intent3.putExtra("newsContent", companyDetailBean.getData().getIntroduction());
                    startActivity(intent3);//查看企业介绍
                }
                break;
            case R.id.company_top_img:
            case R.id.company_top_banner_content:
                // Both the banner image and the banner content area open the full bannerContent,
                // not the tag-stripped version shown on the page.
                if (companyDetailBean != null && companyDetailBean.getData() != null) {
                    Intent intent4 = new Intent(CompanyHomePageActivity.this, NewsWebViewActivity.class);
                    intent4.putExtra("newsType", "qiyebanner");
                    intent4.putExtra("title", companyDetailBean.getData().getBannerTitle());
                    intent4.putExtra("newsContent", companyDetailBean.getData().getBannerContent());
                    startActivity(intent4);
                }
                break;
        }
    }
}
