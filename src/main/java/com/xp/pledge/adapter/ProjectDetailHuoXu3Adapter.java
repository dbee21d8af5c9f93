/*
 * Renders one alert row for a project detail list: BaseQuickAdapter inflates
 * item_project_detail_huoxu_3 and calls convert for each GetGaoJingBean alert entry. convert first
 * sets the status dot, status text and time line from the handled flag. It then builds a title
 * from the category's name, looked up in EnumUtils.Alerts, followed by the device serial, ear tag
 * or insurance contract number that the category selects.
 */
package com.xp.pledge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.GetGaoJingBean;
import com.xp.pledge.utils.EnumUtils;

import java.util.List;

public class ProjectDetailHuoXu3Adapter extends BaseQuickAdapter<GetGaoJingBean.Data.AlertLists, BaseViewHolder> {

    public ProjectDetailHuoXu3Adapter(List<GetGaoJingBean.Data.AlertLists> data) {
        super(R.layout.item_project_detail_huoxu_3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGaoJingBean.Data.AlertLists item) {
        // Handled alerts get a green dot and the handled time, unhandled ones a red dot and the
        // reported time. A null time is shown as "-", so a handled alert with no handledAt shows
        // the label followed by "-".
        ImageView imageView = helper.getView(R.id.gaojing_status_iv);

        boolean isHandled = item.isIsHandled();
        String handledAt = item.getHandledAt();
        String reportedAt = item.getReportedAt();
        if (isHandled) {
            imageView.setBackgroundResource(R.drawable.dot_green_20dp);
            helper.setText(R.id.gaojing_status_tv, R.string.alert_is_handled);
            helper.setText(R.id.gaojing_time_tv, "处理时间：" + (handledAt == null ? "-" : handledAt));
        } else {
            imageView.setBackgroundResource(R.drawable.dot_red_20dp);
            helper.setText(R.id.gaojing_status_tv, R.string.alert_is_not_handled);
            helper.setText(R.id.gaojing_time_tv, "上报时间：" + (reportedAt == null ? "-" : reportedAt));
        }
        TextView gaojingName = helper.getView(R.id.gaojing_name);
        String category = item.getCategory();
        String earTag = item.getEarTag();
        String deviceSn = item.getDeviceSn();
        // With no category there is no key for the type lookup, so the title falls back to the
        // fixed text and the method returns here.
        if (category == null) {
            gaojingName.setText("告警");
            return;
        }

        // Prefix shared by every case below: the category's string resource followed by " - ", to
        // which the switch appends the identifier that fits the category.
        String typeStr = mContext.getString(EnumUtils.Alerts.ALERT_TYPE_KEY_RES_MAP.get(category)) + " - ";


        switch (category) {
            case "GATEWAY_ERROR":
                //网关设备异常
                gaojingName.setText(typeStr + deviceSn);
                break;
            case "GATEWAY_OFFLINE":
                //网关设备离线
                gaojingName.setText(typeStr + deviceSn);
                break;
            case "LOW_BATTERY":
                //电量低
                gaojingName.setText(typeStr + earTag);
                break;
            case "INBOUND":
                gaojingName.setText(typeStr + earTag);
                break;
            case "OFFLINE":
                //离线
                gaojingName.setText(typeStr + earTag);
                break;
            case "INSURANCE_EXPIRE":
                //保险到期
                gaojingName.setText(typeStr + item.getInsuranceContractSn());
                break;
            case "TRANSFER":
                gaojingName.setText(typeStr + earTag);
                break;
            // Any other category sets no title text here.
            default:
                break;
        }
    }
}
