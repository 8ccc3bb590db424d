package com.u8e.ejg.pgu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.u8e.ejg.pgu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "2.11501.4";
  public static final String appid = "YOUR_APP_ID";
  public static final String secretkey = "YOUR_SECRET_KEY";
  public static final String bugly_key = "YOUR_BUGLY_KEY";
  public static final String app_icon = "@mipmap/ic_launcher";
  public static final String app_round_icon = "@mipmap/ic_launcher_round";
  public static final String tt_id = "YOUR_TT_ID";

  public static final String[] relyVersion=new String[]{
          "    implementation fileTree(dir: 'libs', include: ['*.jar' , '*.aar'])",
          "    implementation 'androidx.appcompat:appcompat:1.2.0'",
          "    implementation 'androidx.constraintlayout:constraintlayout:1.1.3'",
          "    implementation 'io.reactivex.rxjava2:rxjava:2.1.9'",
          "    implementation 'io.reactivex.rxjava2:rxandroid:2.0.2'",
          "    implementation 'com.squareup.retrofit2:retrofit:2.6.1'",
          "    implementation 'com.squareup.retrofit2:converter-gson:2.6.1'",
          "    implementation 'com.squareup.retrofit2:adapter-rxjava2:2.6.1'",
          "    implementation 'com.squareup.okhttp3:logging-interceptor:4.2.0'",
          "    implementation 'org.apache.commons:commons-lang3:3.9'",
          "    implementation 'com.jakewharton:butterknife:10.2.3'",
          "    implementation 'com.gyf.immersionbar:immersionbar:3.0.0'",
          "    implementation 'androidx.recyclerview:recyclerview:1.1.0'",
          "    implementation 'com.yanzhenjie.recyclerview:support:1.3.2'",
          "    implementation 'com.google.code.gson:gson:2.8.6'",
          "    implementation 'com.qmuiteam:qmui:1.4.0'",
          "    implementation 'org.jetbrains:annotations:15.0'",
          "    implementation 'com.google.android:flexbox:1.1.0'",
          "    implementation 'com.ms-square:expandableTextView:0.1.4'",
          "    implementation 'com.rm:freedrawview:1.1.2'",
          "    implementation project(path: ':ocr_ui')",
          "    implementation 'com.blankj:utilcode:1.29.0'",
          "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
          "    implementation 'com.github.goweii.AnyLayer:anylayer:2.5.0'",
          "    implementation 'com.github.zj565061763:switchbutton:1.3.0-rc1'",
          "    implementation 'com.ms:Banner-androidx:2.3.17'",
          "    implementation 'com.gitee.dvoyages:Android_BafenyiSdk_cn:3.0.0'",
          "    implementation 'com.gitee.dvoyages:Android_BafenyiPay_cn:2.0.5'",
          "    implementation 'com.gitee.dvoyages:Android_BafenyiAd_cn:3.2.3'",
          "    implementation 'com.tencent.bugly:crashreport:4.0.4'",
          "    implementation 'com.bafenyi.security:security:1.0.0'",
          "    implementation 'com.bafenyi.hot_words:ui_style_1:1.0.0@aar'",
          "        if (line.contains('implementation')) {"
  };
}
