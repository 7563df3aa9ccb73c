#!/usr/bin/env bash
# Puts the Android libraries (AARs) on the JVM class path and makes R with Debian's aapt.
# Maven runs it in generate-sources, after maven-dependency-plugin copied the AARs to target/aars.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

# 1. Each AAR's classes.jar and libs/*.jar are unpacked into target/classes once.
if [ ! -f $T/aars-unpacked.stamp ] || [ -n "$(find $T/aars -newer $T/aars-unpacked.stamp -name '*.aar')" ]; then
  rm -rf $T/aar-x $T/aar-res
  packages=()
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    x=$T/aar-x/$name
    mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
    for jar in "$x/classes.jar" "$x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
    done
    # Resources of libraries that have R entries are linked with the app's, under their own package.
    if [ -s "$x/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
      packages+=("$pkg")
      if [ -d "$x/res" ]; then
        mkdir -p $T/aar-res/$name
        cp -r "$x/res" $T/aar-res/$name/
        # aapt (v1) knows neither aapt2's <id name="x"/> nor the API-31 attribute android:lStar.
        find $T/aar-res/$name -name '*.xml' -exec sed -i \
          -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
          -e '/android:lStar/d' {} +
      fi
    fi
  done
  (IFS=:; echo "${packages[*]}") > $T/aar-packages.txt
  touch $T/aars-unpacked.stamp
fi

# 2. R for the app and for every library package, from one aapt link.
res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
for d in $T/aar-res/*/res; do res_args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$(cat $T/aar-packages.txt)"

# 3. Robolectric reads the manifest and the linked resources from this file.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=org.calrotro.indigenousseedsbank
PROPS
