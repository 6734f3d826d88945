package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 加速页（引导页之后打开；它的功能不在本项目的文件里）
 */
public class NewQuickenActivity extends AppCompatActivity {
}
