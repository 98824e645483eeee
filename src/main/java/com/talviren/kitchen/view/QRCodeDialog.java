/*
 * Shows the stored merchant's avatar, its name and a QR code encoding the merchant id, and can
 * save that QR code as a PNG and upload it as the store image. onCreate reads the screen size
 * first, then adds the inflated layout at 80% of screen width and calls initViews, which binds
 * views and draws the QR code at 60% of screen width. A click on save writes qrBitmap to external
 * storage and, for a logged-in session, sends the file to the store-settings API.
 * MerchantSetCallback then reads merchantStore and the toast helpers from here.
 */
package com.talviren.kitchen.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class QRCodeDialog extends Dialog {
    private Context context;

    /**
     * The bound view fields and merchantStore are package-visible because the view binder and
     * MerchantSetCallback assign or read them directly.
     */
    @Bind(R.id.head_img)
    RoundImageView headImg;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.name)

    TextView name;
    @Bind(R.id.qr_code)

    ImageView qrCode;

    private MerchantDto merchant;
    MerchantManager merchantStore;
    /**
     * Created once in initViews and reused by saveClick, so the saved image is exactly the
     * displayed one.
     */
    private Bitmap qrBitmap;
    private int screenWidth;
    private int screenHeight;

    public QRCodeDialog(Context context) {
        super(context, R.style.WaitingDialog);
        this.context = context;

        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    /**
     * 生成二维码Bitmap
     *
     * @param content   二维码内容
     * @param widthPix  宽度
     * @param heightPix 高度
     * @return 二维码图片，内容为空或生成失败时返回null
     */
    private Bitmap createQrCode(String content, int widthPix, int heightPix) {
        try {
            Log.i("QRCodeDialog", "生成的文本：" + content);
            // 需要引入core包
            QRCodeWriter writer = new QRCodeWriter();
            // Empty or null text yields null instead of an encoding attempt.
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            // 把输入的文本转为二维码
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Highest error-correction level, and no quiet zone is requested around the code.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 0);// 设置二维码边的空度，非负数
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            // Row-major pixel buffer: module (x, y) lands at y * widthPix + x, so in a
            // 600-pixel-wide code (5, 2) is index 1205. It is set opaque black when the matrix bit
            // is on and opaque white otherwise.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            Bitmap result = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            return result;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    private void initScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);
        screenHeight = metrics.heightPixels;
    }


    /**
     * Success toast for a string resource; the String overload below shows an error toast, which
     * MerchantSetCallback uses for server messages.
     */
    void showToast(int msgId) {
        ToastUtil.showSuccess(getContext(), msgId);
    }

    void showToast(String msg) {
        ToastUtil.showError(getContext(), msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreenWidth();
        initScreenHeight();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qr_code, null);
        // Screen size must already be known here; with a 1080-pixel-wide screen the dialog is 864
        // pixels wide.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams((int) (screenWidth * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addContentView(contentView, params);

        initViews();
    }

    /**
     * 上传店铺图片
     * @param file 图片文件
     */
    private void uploadStoreImage(File file){
        UserSession session = UserSession.getInstance(getContext());
        // Recreated here so MerchantSetCallback has a store to save the returned merchant into.
        merchantStore = new MerchantManager(getContext());

        // Uploads only when a session is logged in and a merchant was loaded; otherwise the click
        // ends after the file is written.
        if (session.isLoggedIn() && merchant != null ) {
            Log.d("QRCodeDialog", "店铺设置");

            // Besides the merchant id and the callback, the file is the only non-null argument.
            ApiClient.getInstance()
                    .updateStoreSettings(merchant.getId(), null, null, null, null, null, null,
                            null, null, null, file, null, null, null, new MerchantSetCallback(this));

        }
    }

    private void initViews() {
        ButterKnife.bind(this);

        merchantStore = new MerchantManager(context);
        // The merchant must already be stored, since its image, name and id are read below without
        // a null check.
        merchant = merchantStore.getMerchant();
        net.tsz.afinal.FinalBitmap.create(context).display(headImg, merchant.getImg(), headImg.getWidth(),headImg.getHeight(), null, null);
        name.setText(merchant.getMerchantName());
        // The id is turned into text and drawn as a square 60% of screen width, for example 648
        // pixels on a 1080-pixel screen.
        qrBitmap = createQrCode(merchant.getId() + "", (int) (screenWidth * 0.6), (int)(screenWidth * 0.6));
        qrCode.setImageBitmap(qrBitmap);

    }

    @OnClick(R.id.save)
    void saveClick() {

        // A null file means writing failed, including when qrBitmap is null, because the compress
        // call then throws inside saveBitmap's try; no upload follows.
        File file = saveBitmap(qrBitmap);
        if (file != null) {
            uploadStoreImage(file);

        }

    }

    /**
     * Writes <external storage>/com.talviren.kitchen/<millis>.png and returns the file, or null if
     * writing throws.
     */
    public File saveBitmap(Bitmap bitmap) {
        Log.e("QRCodeDialog", "保存图片");
        File f = new File(Environment.getExternalStorageDirectory()
                + "/com.talviren.kitchen/");
        if (!f.exists()) {
            f.mkdirs();
        }
        File file = new File(f, System.currentTimeMillis() + ".png");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the encoder ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            Log.i("QRCodeDialog", "已经保存");

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while writing returns null, which saveClick treats as no upload.
            file = null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;

    }


}
