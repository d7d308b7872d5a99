#!/usr/bin/env bash
# Maven runs this in generate-sources, after the AARs are copied to target/aars/{main,test}:
# - puts each AAR's classes on the class paths (the app's in target/classes, the tests' in target/test-classes);
# - compiles src/main/AndroidManifest.xml and src/main/res with the AARs' resources using Debian's aapt (v1)
#   into target/resources.ap_, writing the R classes to target/generated-sources/r;
# - writes the test_config.properties by which Robolectric finds the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")"
t=target
framework=/usr/share/android-framework-res/framework-res.apk
res=()
packages=()

for scope in main test; do
    classes=$t/classes
    [ "$scope" = test ] && classes=$t/test-classes
    mkdir -p "$classes"
    for aar in "$t"/aars/$scope/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        [ "$scope" = test ] && [ -e "$t/aars/main/$name.aar" ] && continue
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        [ "$scope" = main ] || continue
        if [ -d "$dir/res" ]; then
            # aapt v1 does not know <id name="x"/> in values files.
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
            res+=(-S "$dir/res")
        fi
        package=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx.cardview's R is the app's own source (src/main/java/androidx/cardview/R.java).
        if { [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; } && [ "$package" != androidx.cardview ]; then
            packages+=("$package")
        fi
    done
done

# android:lStar (API 31), used by androidx.core, is unknown to Debian's framework-res (API 29):
# a tiny extra framework package declares it with its real id.
lstar=$t/lstar
mkdir -p "$lstar/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$lstar/AndroidManifest.xml"
cat > "$lstar/res/values/attrs.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -F "$lstar.apk"

rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
# Its warnings that lStar's id lies beyond the tiny package's entry count are expected: left out.
aapt package -f --auto-add-overlay -m \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$framework" -I "$lstar.apk" \
    -F "$t/resources.ap_" -J "$t/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    2> >(grep -v 'entryCount\|entry count inconsistent' >&2)

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.teldaren.mobapp
EOF
