#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied to target/aars (Maven puts
# none on a class path): their classes go to target/classes, their res to aapt. aapt then writes
# R (target/generated-sources/r) and the resource apk that Robolectric reads (test_config.properties).
set -e
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
for aar in "$t"/aars/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  # androidx.core repeats support-compat's classes and attrs: keep support-compat's.
  case $d in *androidx.core.core-*) unzip -qn "$d/classes.jar" -d "$t/classes"; continue;; esac
  unzip -qo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.design:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:androidx.core:cn.pedant.SweetAlert:com.android.databinding.library:com.bumptech.glide:com.google.android.flexbox:com.pnikosis.materialishprogress \
  -J "$t/generated-sources/r" -F "$t/app.ap_"
echo "android_resource_apk=$t/app.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
