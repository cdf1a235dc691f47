#!/usr/bin/env bash
# Run by the pom in generate-sources: unpacks each AAR that Maven copied to target/aars (classes to
# target/classes), then makes R and the resource table with aapt, for this app, for each library
# and for the packages whose R the sources import. Last, it tells Robolectric where they are.
set -e
framework_res=$1
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res="-S src/main/res"
pkgs=protect.eye:com.qq.e:com.mineto.adwindow:android.support.v4
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res="$res -S $d/res"
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml $res \
  -I "$framework_res" -F $t/resources.ap_ --extra-packages $pkgs
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=protect.eye.filterv\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
