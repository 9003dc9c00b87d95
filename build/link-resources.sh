#!/usr/bin/env bash
# Links the app's resources with those of its AAR libraries (unpacked under target/aar) into
# target/resources.ap_, writes R classes for the app, for com.jinye.jy617 (the code's second name
# for the app's own R) and for every library package, and tells Robolectric where the linked
# resources are.
set -e
out=target
args=(-S src/main/res)
pkgs=(com.jinye.jy617)
for a in "$out"/aar/*.aar; do
  d="${a%.aar}"
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    # aapt 1 reads ids only in long form, no format on android: attrs, and only @+id in layouts
    if [ -d "$d/res" ]; then
      grep -rlE '<id name=' "$d/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
      grep -rlE '<attr format="[^"]*" name="android:' "$d/res" | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g'
      find "$d/res" -path '*/layout*' -name '*.xml' | xargs -r sed -i -E 's#"@id/#"@+id/#g'
    fi
  fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
if [ ! -f "$out/aar-classes/.done" ]; then
  for d in "$out"/aar/*/; do
    [ -f "$d/classes.jar" ] || continue
    # kotlinc needs the AARs' META-INF/*.kotlin_module files to see their top-level functions
    (mkdir -p "$out/aar-classes" && cd "$out/aar-classes" && unzip -qo "../../$d/classes.jar" -x "META-INF/MANIFEST.MF" 2>/dev/null || true)
    (mkdir -p "$out/classes" && cd "$out/classes" && unzip -qo "../../$d/classes.jar" -x "META-INF/*" 2>/dev/null || true)
  done
  touch "$out/aar-classes/.done"
fi
mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$extra"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.priveria.weipa
PROPS
