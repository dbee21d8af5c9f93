/*
 * Shows one image full screen from a URL passed in the intent and lets the user save the loaded
 * picture. initView loads the image with Glide and closes the screen when the image is tapped or
 * when no URL was given. It also wires the download button to downloadImg, which writes the
 * displayed bitmap through SaveBitmap and reports the returned path.
 */
package com.xp.pledge.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.huawei.weplayer.util.SaveBitmap;
import com.xp.pledge.R;

public class BigPicShowActivity extends AppCompatActivity {
    String imgUrl, imgName;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView, because requesting a window feature
        // after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_big_pic_show);
        initView();
        initData();

    }

    private void initData() {

    }

    private void initView() {
        imgUrl = getIntent().getStringExtra("imgUrl");
        imgName = getIntent().getStringExtra("imgName");
        // Without a URL the screen closes at once, and imageView stays null.
        if(imgUrl!=null){
            imageView = findViewById(R.id.img_show_iv);
            Glide.with(this).load(imgUrl).into(imageView);
            imageView.setOnClickListener(v -> finish());
        }else {
            finish();
        }
        // The button is wired even after finish, since finish only schedules the close.
        // downloadImg's null check covers that case.
        findViewById(R.id.download_bt).setOnClickListener(v->{
           downloadImg();
        });
    }

    private void downloadImg() {
        // Requires the image to have finished loading as a BitmapDrawable. Before that, the
        // drawable may be null or of another type, and nothing is saved.
        if (imageView == null || !(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        // The saved bitmap is the one Glide placed in the view, so its size may differ from the
        // file at the URL.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        String savePathString = SaveBitmap.saveBitmap(this,bitmap);
        Toast.makeText(this, "下载成功，保存到"+savePathString, Toast.LENGTH_LONG).show();
    }
}
